/*
 * Works like a two-member enum, values 1 and 2, each stored at slot value minus one in a two-slot
 * array. Both convert methods scan the array and return null when nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

public final class TetrisGameOverType
{
      public static final int _GAMEOVER_TYPE_DIE = 1;
      public static final int _GAMEOVER_TYPE_REPORT = 2;

    /**
     *  value 值
     */
    private int value = 0;

    /**
     * 文字内容
     */
    private String name;

 

    /**
     * 存放 自定义类型的 集合
     */
    private static TetrisGameOverType[] values = new TetrisGameOverType[2];

       public static final TetrisGameOverType GAMEOVER_TYPE_DIE = new TetrisGameOverType(_GAMEOVER_TYPE_DIE,"GAMEOVER_TYPE_DIE");
       public static final TetrisGameOverType GAMEOVER_TYPE_REPORT = new TetrisGameOverType(_GAMEOVER_TYPE_REPORT,"GAMEOVER_TYPE_REPORT");


    /**
     * Example: GAMEOVER_TYPE_REPORT (2) goes to slot 1. Any index other than 1 or 2 would fall
     * outside the array.
     */
    private TetrisGameOverType(int index, String name)
    {
        this.name = name;
        this.value = index;
        // values start at 1
        values[index - 1] = this;
    }



    public static TetrisGameOverType convert( int value )
    {
        for (int i = 0; i < values.length; i++ )
        {
            // convert(0) returns null, because no instance has value 0.
            if (values[i].value() == value)
            {
                return values[i];
            }
        }

        return null;
    }

    public static TetrisGameOverType convert( String name )
    {
        for (int i = 0; i < values.length; i++ )
        {
            // Name lookup is exact and case-sensitive.
            if (values[i].toString().equals(name))
            {
                return values[i];
            }
        }

        return null;
    }

    public String toString()
    {
        return name;
    }

    public int value()
    {
        return this.value;
    }
}
