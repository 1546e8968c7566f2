/*
 * Works like an enum of six game-over statuses, values 0 to 5, each stored by its private
 * constructor at the array slot equal to its value. convert(int) and convert(String) scan the
 * array in order and return the first match or null. The values array is declared before the
 * instance constants so it exists when their constructors run during static initialization.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

public final class GameOverStatus
{
      public static final int _GOS_NORMAL = 0;
      public static final int _GOS_TIMEOUT = 1;
      public static final int _GOS_OFFLINE = 2;
      public static final int _GOS_GAMEEXIT = 3;
      public static final int _GOS_NOTOVER = 4;
      public static final int _GOS_SYS = 5;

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
    private static GameOverStatus[] values = new GameOverStatus[6];

       public static final GameOverStatus GOS_NORMAL = new GameOverStatus(_GOS_NORMAL,"GOS_NORMAL");
       public static final GameOverStatus GOS_TIMEOUT = new GameOverStatus(_GOS_TIMEOUT,"GOS_TIMEOUT");
       public static final GameOverStatus GOS_OFFLINE = new GameOverStatus(_GOS_OFFLINE,"GOS_OFFLINE");
       public static final GameOverStatus GOS_GAMEEXIT = new GameOverStatus(_GOS_GAMEEXIT,"GOS_GAMEEXIT");
       public static final GameOverStatus GOS_NOTOVER = new GameOverStatus(_GOS_NOTOVER,"GOS_NOTOVER");
       public static final GameOverStatus GOS_SYS = new GameOverStatus(_GOS_SYS,"GOS_SYS");


    private GameOverStatus(int index, String name)
    {
        this.name = name;
        this.value = index;
        // A value outside 0 to 5 would fall outside the six-slot array.
        values[index] = this;
    }



    public static GameOverStatus convert( int value )
    {
        for (int i = 0; i < values.length; i++ )
        {
            // Example: convert(_GOS_OFFLINE), which is 2, stops at i = 2 and returns GOS_OFFLINE.
            // convert(6) checks all six slots and returns null.
            if (values[i].value() == value)
            {
                return values[i];
            }
        }

        return null;
    }

    public static GameOverStatus convert( String name )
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

    /**
     * Returns exactly the string passed to the constructor, which is what convert(String) matches
     * against.
     */
    public String toString()
    {
        return name;
    }

    public int value()
    {
        return this.value;
    }
}
