/*
 * Works like an enum of four items whose values start at 1, each stored at array slot value minus
 * one. Lookup by value or by name scans the array and returns null on no match, so convert(0) and
 * convert(5) both give null.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

public final class GameItem
{
      public static final int _ITEM_PLUS_1 = 1;
      public static final int _ITEM_PLUS_2 = 2;
      public static final int _ITEM_PLUS_3 = 3;
      public static final int _ITEM_PLUS_4 = 4;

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
    private static GameItem[] values = new GameItem[4];

       public static final GameItem ITEM_PLUS_1 = new GameItem(_ITEM_PLUS_1,"ITEM_PLUS_1");
       public static final GameItem ITEM_PLUS_2 = new GameItem(_ITEM_PLUS_2,"ITEM_PLUS_2");
       public static final GameItem ITEM_PLUS_3 = new GameItem(_ITEM_PLUS_3,"ITEM_PLUS_3");
       public static final GameItem ITEM_PLUS_4 = new GameItem(_ITEM_PLUS_4,"ITEM_PLUS_4");


    /**
     * Example: _ITEM_PLUS_4 (4) lands in slot 3, the last of the four. An index of 0 would throw
     * ArrayIndexOutOfBoundsException.
     */
    private GameItem(int index, String name)
    {
        this.name = name;
        this.value = index;
        // values start at 1
        values[index - 1] = this;
    }



    public static GameItem convert( int value )
    {
        for (int i = 0; i < values.length; i++ )
        {
            // Compares the stored value, not the slot, so convert(1) returns ITEM_PLUS_1 from slot
            // 0.
            if (values[i].value() == value)
            {
                return values[i];
            }
        }

        return null;
    }

    public static GameItem convert( String name )
    {
        for (int i = 0; i < values.length; i++ )
        {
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
