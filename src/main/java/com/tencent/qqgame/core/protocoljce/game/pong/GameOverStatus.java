/*
 * Enum-like set of six game-over states, each built once with a code and a name. Each constructor
 * call stores its instance in the static values array at the slot given by its code, so the array
 * must exist first and the codes must stay within 0 to 5. The two convert methods scan that array
 * to turn a code or a name back into its instance.
 */
package com.tencent.qqgame.core.protocoljce.game.pong;

public final class GameOverStatus {
    public static final int       _enGameExit            = 3;
    public static final int       _enGameNormal          = 0;
    public static final int       _enGameNotOver         = 5;
    public static final int       _enGameOffLine         = 2;
    public static final int       _enGameSys             = 4;
    public static final int       _enGameTimeout         = 1;

    // must be initialised before the instances below register themselves
    private static GameOverStatus[]       values              = new GameOverStatus[ 6 ];

    public static final GameOverStatus enGameExit      = new GameOverStatus( 3, "enGameExit" );
    public static final GameOverStatus enGameNormal    = new GameOverStatus( 0, "enGameNormal" );
    public static final GameOverStatus enGameNotOver    = new GameOverStatus( 5, "enGameNotOver" );
    public static final GameOverStatus enGameOffLine   = new GameOverStatus( 2, "enGameOffLine" );
    public static final GameOverStatus enGameSys       = new GameOverStatus( 4, "enGameSys" );
    public static final GameOverStatus enGameTimeout   = new GameOverStatus( 1, "enGameTimeout" );

    private String                name                = new String();

    private int                   value;

    private GameOverStatus( int value, String name ) {
        this.name = name;
        this.value = value;
        // The slot is the code itself, so a code of 6 or more would throw
        // ArrayIndexOutOfBoundsException during class initialisation.
        values[ value ] = this;
    }

    public static GameOverStatus convert( int value ) {
        for ( int i = 0; i < values.length; i++ ) {
            if ( values[ i ].value( ) == value )
                return values[ i ];
        }
        // Reached for any code outside 0 to 5, for example convert(7), so callers must check for
        // null.
        return null;
    }

    public static GameOverStatus convert( String name ) {
        for ( int i = 0; i < values.length; i++ ) {
            if ( values[ i ].toString( ).equals( name ) )
                return values[ i ];
        }
        // Name matching is case-sensitive, so "enGameexit" or a null name returns null.
        return null;
    }

    public String toString( ) {
        return this.name;
    }

    public int value( ) {
        return this.value;
    }
}
