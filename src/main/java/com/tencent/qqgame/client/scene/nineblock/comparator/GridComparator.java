/*
 * Orders Game objects ascending by their unit's iUnitOrder; equal values, or a null game on either
 * side, compare as 0.
 */
package com.tencent.qqgame.client.scene.nineblock.comparator;

import com.tencent.qqgame.client.scene.nineblock.Game;

import java.util.Comparator;

public class GridComparator implements Comparator<Game>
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
            // Expects getUnitInfo() to be non-null for both games.
            int unitOrder1 = game1.getUnitInfo().iUnitOrder;
            int unitOrder2 = game2.getUnitInfo().iUnitOrder;

            // Compares explicitly rather than subtracting, so extreme int values cannot overflow
            // the sign.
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
