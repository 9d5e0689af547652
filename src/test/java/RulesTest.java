/*
 * Checks the game's rules one class or method at a time on a host started without the game's
 * MIDlet. Key mapping, the key queue and repeat are tested on GameCanvas directly; the record on a
 * store of its own; dog stats with a Random that hands out fixed numbers. Training, race and bet
 * settlements run on an off-screen DogRaceCanvas through reflection, by writing its fields and
 * calling its private methods, and each case gives its numbers step by step.
 */
import static org.junit.Assert.*;

import java.util.Random;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on: keys, the record, the dogs' numbers and the settlements. */
public class RulesTest extends PhoneHost
{
	@BeforeClass
	public static void start()
	{
		startHostOnly();
	}

	/** A Random that hands out the given numbers from nextInt, in turn. */
	private static Random rolls( final int... numbers )
	{
		// Only nextInt is replaced, so each number is used once and in the order given.
		return new Random()
		{
			int next;

			public int nextInt()
			{
				return numbers[ next++ ];
			}
		};
	}

	@Test
	public void mapKeyCodeGivesTheBitOfEachKey()
	{
		GameCanvas keys = new GameCanvas();
		for ( int i = 0; i <= 9; i++ )
			assertEquals( i, keys.mapKeyCode( Canvas.KEY_NUM0 + i ) );
		assertEquals( 10, keys.mapKeyCode( Canvas.KEY_STAR ) );
		assertEquals( 11, keys.mapKeyCode( Canvas.KEY_POUND ) );
		assertEquals( 17, keys.mapKeyCode( -6 ) );
		assertEquals( 18, keys.mapKeyCode( -7 ) );
		assertEquals( 22, keys.mapKeyCode( 0 ) );
		// The arrow keys are found through getKeyCode for their game action, since their raw codes
		// depend on the host.
		assertEquals( 12, keys.mapKeyCode( keys.getKeyCode( Canvas.UP ) ) );
		assertEquals( 13, keys.mapKeyCode( keys.getKeyCode( Canvas.LEFT ) ) );
		assertEquals( 14, keys.mapKeyCode( keys.getKeyCode( Canvas.RIGHT ) ) );
		assertEquals( 15, keys.mapKeyCode( keys.getKeyCode( Canvas.DOWN ) ) );
		assertEquals( 16, keys.mapKeyCode( keys.getKeyCode( Canvas.FIRE ) ) );
		// a key without a game action counts as fire
		assertEquals( 16, keys.mapKeyCode( 1234 ) );
	}

	@Test
	public void keyQueueKeepsOrderHoldsSixAndClears()
	{
		GameCanvas.clearQueue();
		// Seven keys go in but the queue keeps six, so the seventh is dropped and the seventh read
		// gives 0 for empty.
		for ( int key = 1; key <= 7; key++ )
			GameCanvas.enqueueKey( key );
		for ( int key = 1; key <= 6; key++ )
			assertEquals( key, GameCanvas.dequeueKey() );
		assertEquals( 0, GameCanvas.dequeueKey() );
		// past the end of the ring
		GameCanvas.enqueueKey( 8 );
		GameCanvas.enqueueKey( 9 );
		assertEquals( 8, GameCanvas.dequeueKey() );
		assertEquals( 9, GameCanvas.dequeueKey() );
		GameCanvas.enqueueKey( 3 );
		GameCanvas.clearQueue();
		assertEquals( 0, GameCanvas.dequeueKey() );
	}

	@Test
	public void updateRepeatTakesThePressThenRepeatsTheHeldKey()
	{
		GameCanvas keys = new GameCanvas();
		GameCanvas.clearQueue();
		keys.keyPressed( Canvas.KEY_NUM8 );
		// The first update takes the press itself, so both keyAction and pendingKey carry it.
		keys.updateRepeat( 3, 2 );
		assertEquals( 9, keys.keyAction );
		assertEquals( 9, keys.pendingKey );
		int[] held = new int[ 6 ];
		for ( int i = 0; i < held.length; i++ )
		{
			keys.updateRepeat( 3, 2 );
			held[ i ] = keys.keyAction;
			assertEquals( 0, keys.pendingKey );
		}
		// After the press, the held key repeats on the third update and then on every second one.
		assertArrayEquals( new int[] { 0, 0, 9, 0, 9, 0 }, held );
		// another key set starts the count again; a speed of 0 counts as 1
		keys.keyPressed( Canvas.KEY_NUM2 );
		GameCanvas.clearQueue();
		keys.updateRepeat( 1, 0 );
		assertEquals( 0, keys.keyAction );
		keys.updateRepeat( 1, 0 );
		assertEquals( 9, keys.keyAction );
		// Releasing both keys ends the hold, so no action comes and the repeat count goes back to
		// 0.
		keys.keyReleased( Canvas.KEY_NUM8 );
		keys.keyReleased( Canvas.KEY_NUM2 );
		keys.updateRepeat( 1, 0 );
		assertEquals( 0, keys.keyAction );
		assertEquals( 0, keys.repeatCount );
	}

	@Test
	public void saveDataSeedsSavesLoadsAndResetsOneStore()
	{
		SaveData first = new SaveData( "RECORD" );
		// A new store does not exist until load, which seeds it, so a second SaveData finds it.
		assertFalse( first.exists() );
		first.load();
		assertTrue( new SaveData( "RECORD" ).exists() );
		assertArrayEquals( new int[] { 40, 20, 80, 40, -1 }, load( "RECORD" ).values );

		first.playerName = "QRS";
		first.score = 4321;
		first.values[ 4 ] = 3;
		first.save();
		SaveData second = load( "RECORD" );
		assertEquals( "QRS", second.playerName );
		assertEquals( 4321, second.score );
		assertArrayEquals( first.values, second.values );

		// reset writes to the store, so a fresh load shows the reset record.
		second.reset();
		assertResetRecord( load( "RECORD" ) );
	}

	@Test
	public void playerStatsFollowTheirModesAndRollSpeed()
	{
		// In mode 0 the stats are the given ones plus the rolls after the first: 40+7=47, 20-3=17,
		// 80+4=84, 40-9=31.
		PlayerStats.rng = rolls( 0, 7, -3, 4, -9 );
		PlayerStats near = new PlayerStats( 1, 40, 20, 80, 40, 0 );
		assertEquals( "ABC", String.valueOf( near.code ) );
		assertEquals( 47, near.strength );
		assertEquals( 17, near.obedience );
		assertEquals( 84, near.health );
		assertEquals( 31, near.stamina );
		assertEquals( 4, near.rating );

		PlayerStats.rng = rolls( 27, 6, 3, 10 );
		PlayerStats rival = new PlayerStats( 2, 90, 20, 90, 40, 1 );
		assertEquals( "BDF", String.valueOf( rival.code ) );
		assertEquals( 38, rival.strength );
		assertEquals( 50, rival.stamina );
		assertEquals( 90, rival.health );
		assertEquals( 25, rival.obedience );
		assertEquals( 5, rival.rating );
		// (10 + 90) % (25 * 3) = 25, times rating squared
		assertEquals( 625, rival.rollSpeed() );
		// The shared rng is put back, so later code does not run out of fixed numbers.
		PlayerStats.rng = new Random();
	}

	/** A canvas of the game, off screen, on a seeded record. */
	private static DogRaceCanvas offScreenGame()
	{
		// Loading the game's store seeds it, so the canvas made next finds a record.
		stored();
		return new DogRaceCanvas( null );
	}

	private static SaveData trained( DogRaceCanvas game, int kind, int... values ) throws Exception
	{
		SaveData player = (SaveData) field( game, "player" );
		// All five values, wins included, are set before the settlement so each case starts from
		// known numbers.
		System.arraycopy( values, 0, player.values, 0, 5 );
		call( game, "applyTraining", kind );
		return player;
	}

	@Test
	public void trainingsAndRestKeepTheirCaps() throws Exception
	{
		DogRaceCanvas game = offScreenGame();
		// health under 70 costs one obedience first, floored at 0
		assertArrayEquals( new int[] { 10, 1, 58, 160, 0 }, trained( game, 1, 10, 0, 60, 159, 0 ).values );
		// Kind 2 takes strength 159 to the cap of 160 and health 1 down to the floor of 0.
		assertArrayEquals( new int[] { 160, 30, 0, 5, 0 }, trained( game, 2, 159, 30, 1, 5, 0 ).values );
		assertArrayEquals( new int[] { 5, 30, 100, 5, 0 }, trained( game, 3, 5, 30, 100, 5, 0 ).values );
		assertArrayEquals( new int[] { 160, 11, 78, 160, 0 }, trained( game, 4, 160, 10, 80, 159, 0 ).values );
		// applyTraining saves, so the store holds what the last call left.
		assertArrayEquals( new int[] { 160, 11, 78, 160, 0 }, stored().values );
	}

	@Test
	public void racesSettleFeePrizeStatsAndWins() throws Exception
	{
		DogRaceCanvas game = offScreenGame();
		int[] results = new int[ 8 ];
		set( game, "results", results );
		SaveData player = (SaveData) field( game, "player" );
		player.score = 1000;

		results[ 0 ] = 1;
		// Kind 5 on first place: 1000 less 150 plus 300 is 1150, strength and stamina stop at 160
		// and wins go from 2 to 3.
		assertArrayEquals( new int[] { 160, 8, 56, 160, 3 }, trained( game, 5, 159, 10, 60, 159, 2 ).values );
		assertEquals( 1150, player.score );
		results[ 0 ] = 2;
		// Second place: 1150 less 150 plus 225 is 1225; wins stay at 2.
		assertArrayEquals( new int[] { 12, 10, 76, 12, 2 }, trained( game, 5, 10, 10, 80, 10, 2 ).values );
		assertEquals( 1225, player.score );
		results[ 0 ] = 3;
		// Third place: 1225 less 150 is 1075, every stat falls to the floor of 0 and wins go to 0.
		assertArrayEquals( new int[] { 0, 0, 0, 0, 0 }, trained( game, 5, 2, 1, 3, 2, 2 ).values );
		assertEquals( 1075, player.score );
		// from three wins on, a loss keeps them
		assertEquals( 3, trained( game, 5, 50, 10, 80, 50, 3 ).values[ 4 ] );
		// 1075 less the fee of 150, with no prize.
		assertEquals( 925, player.score );

		results[ 0 ] = 1;
		// Kind 6 on first place: 925 less 300 plus 600 is 1225, and strength and stamina gain 4.
		assertArrayEquals( new int[] { 54, 10, 75, 54, 2 }, trained( game, 6, 50, 10, 80, 50, 2 ).values );
		assertEquals( 1225, player.score );
		results[ 0 ] = 2;
		trained( game, 6, 50, 10, 80, 50, 2 );
		assertEquals( 1375, player.score );
		results[ 0 ] = 5;
		assertArrayEquals( new int[] { 45, 8, 63, 45, 2 }, trained( game, 6, 50, 10, 70 - 1, 50, 2 ).values );
		// Fifth place: 1375 less 300 is 1075, with no prize.
		assertEquals( 1075, player.score );
		assertEquals( 1075, stored().score );
	}

	private static int settleBet( DogRaceCanvas game, int score, int betLevel, int place ) throws Exception
	{
		SaveData player = (SaveData) field( game, "player" );
		player.score = score;
		int[] results = new int[ 6 ];
		results[ 2 ] = place;
		set( game, "results", results );
		set( game, "selectedDog", 2 );
		set( game, "betLevel", betLevel );
		set( game, "step", 3 );
		// With step 3 and this pending key, updateBetRace settles the bet on selected dog 2, whose
		// place is in results.
		game.pendingKey = 6;
		call( game, "updateBetRace" );
		return player.score;
	}

	@Test
	public void betPaysTwiceOrOneAndAHalfTimesTheStakeAndEndsAtTheBounds() throws Exception
	{
		DogRaceCanvas game = offScreenGame();
		// At level 1 first place adds 100 to 1000, second adds 50; at level 0 second adds 25; at
		// level 3 sixth place takes 200.
		assertEquals( 1100, settleBet( game, 1000, 1, 1 ) );
		assertEquals( 10, get( game, "nextScreen" ) );
		assertEquals( 1050, settleBet( game, 1000, 1, 2 ) );
		assertEquals( 1025, settleBet( game, 1000, 0, 2 ) );
		assertEquals( 800, settleBet( game, 1000, 3, 6 ) );
		assertEquals( 800, stored().score );
		// A score of 50 at level 0 and third place falls to 0, and reaching 9999 goes the same
		// way, to screen 4 instead of 10.
		assertEquals( 0, settleBet( game, 50, 0, 3 ) );
		assertEquals( 4, get( game, "nextScreen" ) );
		assertEquals( 9999, settleBet( game, 9899, 1, 1 ) );
		assertEquals( 4, get( game, "nextScreen" ) );
	}

	private static int get( DogRaceCanvas game, String name )
	{
		// Reads from the given canvas, not the one PhoneHost started.
		return (Integer) field( game, name );
	}
}
