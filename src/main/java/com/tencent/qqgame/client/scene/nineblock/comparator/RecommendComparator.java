/*
 * Orders Game objects ascending by their unit's iRecommendOrder; equal values, or a null game on
 * either side, compare as 0.
 */
package com.tencent.qqgame.client.scene.nineblock.comparator;

import com.tencent.qqgame.client.scene.nineblock.Game;

import java.util.Comparator;

public class RecommendComparator implements Comparator<Game>
{

    @Override
    public int compare(Game game1, Game game2)
    {
        if (game1 == null || game2 == null)
        {
            return 0;
        }
        else
        {
            // Despite the variable names, these hold recommend orders; a smaller value sorts
            // first, e.g. 2 before 5.
            int unitOrder1 = game1.getUnitInfo().iRecommendOrder;
            int unitOrder2 = game2.getUnitInfo().iRecommendOrder;

            // Compares explicitly rather than subtracting, so extreme values cannot overflow.
            if (unitOrder1 > unitOrder2)
            {
                return 1;
            }
            else if (unitOrder1 < unitOrder2)
            {
                return -1;
            }
        }
        return 0;
    }

}
