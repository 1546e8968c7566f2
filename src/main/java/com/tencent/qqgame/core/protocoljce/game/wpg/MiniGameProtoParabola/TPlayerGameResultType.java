/*
 * Enumerates player game outcomes as a constant class in which each instance carries an int value
 * and its name. The constructor stores every instance in the static __values table by index. The
 * two convert methods scan that table linearly to map an int or a name back to the shared
 * instance, and return null when nothing matches. The int constants mirror the instance values for
 * code that works with plain ints.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

public final class TPlayerGameResultType {
   public static final int _PLAYER_GAME_WIN = 0;
   public static final int _PLAYER_GAME_LOST = 1;
   public static final int _PLAYER_GAME_ESCAPE = 2;
   public static final int _PLAYER_GAME_OFFLINE = 3;
   public static final int _PLAYER_GAME_DRAW = 4;
   public static final int _PLAYER_OPO_ESCAPE = 5;
   public static final int _NUM_OF_PLAYER_GAME_RESULT = 6;
   /**
    * This array must be declared before the constants, because static initialisers run in text
    * order and each constructor stores itself into it. Its length of 7 matches the seven
    * instances, so every slot is filled.
    */
   private static TPlayerGameResultType[] __values = new TPlayerGameResultType[7];
   public static final TPlayerGameResultType PLAYER_GAME_WIN = new TPlayerGameResultType(0, 0, "PLAYER_GAME_WIN");
   public static final TPlayerGameResultType PLAYER_GAME_LOST = new TPlayerGameResultType(1, 1, "PLAYER_GAME_LOST");
   public static final TPlayerGameResultType PLAYER_GAME_ESCAPE = new TPlayerGameResultType(2, 2, "PLAYER_GAME_ESCAPE");
   public static final TPlayerGameResultType PLAYER_GAME_OFFLINE = new TPlayerGameResultType(3, 3, "PLAYER_GAME_OFFLINE");
   public static final TPlayerGameResultType PLAYER_GAME_DRAW = new TPlayerGameResultType(4, 4, "PLAYER_GAME_DRAW");
   public static final TPlayerGameResultType PLAYER_OPO_ESCAPE = new TPlayerGameResultType(5, 5, "PLAYER_OPO_ESCAPE");
   public static final TPlayerGameResultType NUM_OF_PLAYER_GAME_RESULT = new TPlayerGameResultType(6, 6, "NUM_OF_PLAYER_GAME_RESULT");
   private int __value;
   private String __T = new String();

   private TPlayerGameResultType(int index, int value, String name) {
      this.__T = name;
      this.__value = value;
      __values[index] = this;
   }

   /**
    * Example: convert(4) checks slots 0 to 3, finds value 4 in slot 4 and returns
    * PLAYER_GAME_DRAW; convert(9) runs past slot 6 and returns null.
    */
   public static TPlayerGameResultType convert(int value) {
      int i = 0;

      while(true) {
         if(i < __values.length) {
            if(__values[i].value() != value) {
               ++i;
               continue;
            }

            return __values[i];
         }

         return null;
      }
   }

   /**
    * Matching uses the exact, case-sensitive name returned by toString. convert("PLAYER_GAME_WIN")
    * returns PLAYER_GAME_WIN, while lowercase input or a null name matches nothing and returns
    * null.
    */
   public static TPlayerGameResultType convert(String name) {
      int i = 0;

      while(true) {
         if(i < __values.length) {
            if(!__values[i].toString().equals(name)) {
               ++i;
               continue;
            }

            return __values[i];
         }

         return null;
      }
   }

   public String toString() {
      return this.__T;
   }

   public int value() {
      return this.__value;
   }
}
