/*
 * Works like an enum of box types, with eight fixed instances. Each instance's value equals its
 * slot in a shared static array, and its private constructor registers it there. convert(int) and
 * convert(String) scan that array in order and return the first match, or null when nothing
 * matches. The array is declared and created before the instance constants because static fields
 * initialize in textual order, and each constructor writes into it.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

public final class GameBoxType
{
      public static final int _BOX_TYPE_1 = 0;
      public static final int _BOX_TYPE_2 = 1;
      public static final int _BOX_TYPE_3 = 2;
      public static final int _BOX_TYPE_4 = 3;
      public static final int _BOX_TYPE_5 = 4;
      public static final int _BOX_TYPE_6 = 5;
      public static final int _BOX_TYPE_7 = 6;
      /**
       * BOX_TYPE_MAX is also a registered instance, in slot 7. The eight-slot array therefore
       * covers 0 through 7, and convert(7) returns BOX_TYPE_MAX rather than null.
       */
      public static final int _BOX_TYPE_MAX = 7;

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
    private static GameBoxType[] values = new GameBoxType[8];

       public static final GameBoxType BOX_TYPE_1 = new GameBoxType(_BOX_TYPE_1,"BOX_TYPE_1");
       public static final GameBoxType BOX_TYPE_2 = new GameBoxType(_BOX_TYPE_2,"BOX_TYPE_2");
       public static final GameBoxType BOX_TYPE_3 = new GameBoxType(_BOX_TYPE_3,"BOX_TYPE_3");
       public static final GameBoxType BOX_TYPE_4 = new GameBoxType(_BOX_TYPE_4,"BOX_TYPE_4");
       public static final GameBoxType BOX_TYPE_5 = new GameBoxType(_BOX_TYPE_5,"BOX_TYPE_5");
       public static final GameBoxType BOX_TYPE_6 = new GameBoxType(_BOX_TYPE_6,"BOX_TYPE_6");
       public static final GameBoxType BOX_TYPE_7 = new GameBoxType(_BOX_TYPE_7,"BOX_TYPE_7");
       public static final GameBoxType BOX_TYPE_MAX = new GameBoxType(_BOX_TYPE_MAX,"BOX_TYPE_MAX");


    private GameBoxType(int index, String name)
    {
        this.name = name;
        this.value = index;
        // The index doubles as the array slot, so an index of 8 or more would throw
        // ArrayIndexOutOfBoundsException.
        values[index] = this;
    }



    public static GameBoxType convert( int value )
    {
        for (int i = 0; i < values.length; i++ )
        {
            if (values[i].value() == value)
            {
                return values[i];
            }
        }

        return null;
    }

    public static GameBoxType convert( String name )
    {
        for (int i = 0; i < values.length; i++ )
        {
            // Matches on the stored name, so convert("BOX_TYPE_3") returns the instance with value
            // 2. The match is case-sensitive, and a null name finds nothing because equals(null)
            // is false.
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
