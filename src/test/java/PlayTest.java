/*
 * Plays one saved record through the title, betting, kennel, training, racing, ending and music,
 * in the order the method names sort, so each test starts on the screen and record the one before
 * it left. The start waits for screen 2, the title, and every step drives the canvas with press
 * and waitScreen from PhoneHost. Tests change the live record through player() and compare it with
 * stored(), which reads the store anew. Race tests read the finishing place from the canvas's
 * results after the result dialog, so the expected score covers every place the random race can
 * give.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 3, 4 and 9 to 19, played in one sequence from a first start. */
@FixMethodOrder( MethodSorters.NAME_ASCENDING )
public class PlayTest extends PhoneHost
{
	@BeforeClass
	public static void start() throws Exception
	{
		startGame();
		// The splash frames take time, so the wait allows more than the two seconds most screens
		// get.
		waitScreen( 2, 8000 );
	}

	private static int[] values()
	{
		// A copy, since the game changes the record's array in place and the test needs the values
		// from before a step.
		return player().values.clone();
	}

	/** Starts the race on the current track screen and waits for its result dialog. */
	private static void runUntilDialog( int dialog ) throws Exception
	{
		press( KEY_5 );
		// A race is random and long, so the wait for its result dialog allows a minute and a half.
		waitUntil( () -> DogRaceCanvas.dialogType == dialog, 90000 );
		// every dog is drawn on the track, the last one at its left end; read again while the
		// host's paint is halfway through
		waitUntil( () -> onTrack( (int[]) field( canvas, "offsets" ) ), 2000 );
	}

	private static boolean onTrack( int[] offsets )
	{
		// Starts above any offset the loop accepts, so with at least one offset it ends as the
		// smallest one.
		int last = 176;
		for ( int offset : offsets )
		{
			// An offset below 0 or from 166 on is not a drawn position, so the paint is still
			// moving the dogs.
			if ( offset < 0 || offset >= 166 )
				return false;
			last = Math.min( last, offset );
		}
		return last == 0;
	}

	@Test
	public void job03_newGameResetsTheRecord() throws Exception
	{
		// A score other than the reset value, saved first, so the reset after a new game shows in
		// the store.
		player().score = 1234;
		player().save();
		press( KEY_5 );
		waitScreen( 9, 2000 );
		assertArrayEquals( DogRaceCanvas.modeMenu, canvas.menuItems );
		assertResetRecord( stored() );
	}

	@Test
	public void job04_continueKeepsTheRecord() throws Exception
	{
		// Back on the title there is now a record, so the menu offers continuing.
		press( SOFT_RIGHT );
		waitScreen( 2, 2000 );
		assertArrayEquals( DogRaceCanvas.menuWithSave, canvas.menuItems );
		player().score = 7000;
		player().values[ 0 ] = 55;
		player().save();
		press( KEY_5 );
		waitScreen( 9, 2000 );
		assertEquals( 7000, player().score );
		assertEquals( 55, stored().values[ 0 ] );
	}

	@Test
	public void job09_bettingRaceSettlesTheStake() throws Exception
	{
		// From the mode menu of screen 9, down once and select opens the betting screen, 10.
		press( KEY_8, KEY_5 );
		waitScreen( 10, 2000 );
		press( KEY_6 );
		assertEquals( 1, get( "selectedDog" ) );
		press( KEY_4, KEY_4 );
		// Two presses of 4 from dog 1 reach dog 5, so the cursor wraps from the first dog to the
		// last.
		assertEquals( 5, get( "selectedDog" ) );
		assertTrue( shownText().contains( "6号" ) );
		press( KEY_2 );
		assertEquals( 1, get( "betLevel" ) );
		press( KEY_8 );
		assertEquals( 0, get( "betLevel" ) );
		// the stake never goes above the score
		player().score = 120;
		press( KEY_8 );
		assertEquals( 1, get( "betLevel" ) );
		press( KEY_2 );
		assertEquals( 0, get( "betLevel" ) );
		player().score = 7000;
		press( KEY_2, KEY_5 );
		waitScreen( 11, 2000 );
		runUntilDialog( 2 );
		int place = ( (int[]) field( canvas, "results" ) )[ 5 ];
		press( KEY_5 );
		waitScreen( 10, 2000 );
		// The level 1 stake of 100 is taken; first place returns 200 and second 150, so a win from
		// 7000 gives 7100 and a third or lower place gives 6900.
		int expected = 7000 - 100 + ( place == 1 ? 200 : place == 2 ? 150 : 0 );
		assertEquals( expected, player().score );
		assertEquals( expected, stored().score );
		press( SOFT_RIGHT );
		waitScreen( 9, 2000 );
	}

	@Test
	public void job10_kennelWithoutDogNeedsFiveThousand() throws Exception
	{
		// With no dog bought, 4999 is one short of what the kennel asks, so select opens dialog 3
		// instead of screen 12.
		player().score = 4999;
		press( KEY_5 );
		assertEquals( 3, DogRaceCanvas.dialogType );
		assertTrue( shownText().contains( "你的资产不足呦！" ) );
		press( KEY_5 );
		assertEquals( 0, DogRaceCanvas.dialogType );
		player().score = 5000;
		press( KEY_5 );
		waitScreen( 12, 2000 );
	}

	@Test
	public void job11_buyingADogChargesAndStoresIt() throws Exception
	{
		press( SOFT_RIGHT );
		waitScreen( 9, 2000 );
		// 6000 leaves 3000 after a dog is bought, the score checked below.
		player().score = 6000;
		press( KEY_5 );
		waitScreen( 12, 2000 );
		press( KEY_6 );
		// The six dogs on sale; 6 moved the choice to the second.
		PlayerStats[] dogs = (PlayerStats[]) field( canvas, "dogs" );
		assertEquals( 6, dogs.length );
		PlayerStats dog = dogs[ 1 ];
		press( KEY_5 );
		waitScreen( 13, 2000 );
		SaveData stored = stored();
		assertEquals( String.valueOf( dog.code ), stored.playerName );
		assertEquals( 3000, stored.score );
		// The bought dog's code becomes the record's name and its four stats the first four
		// values, with no wins.
		assertArrayEquals( new int[] { dog.strength, dog.obedience, dog.health, dog.stamina, 0 }, stored.values );
	}

	@Test
	public void job12_kennelOffersTheEliteRaceFromTwoWins() throws Exception
	{
		// Without two wins the kennel list has three entries, so three presses of 6 wrap the
		// cursor back to 0.
		assertEquals( 3, get( "itemCount" ) );
		assertFalse( shownText().contains( "精英赛" ) );
		press( KEY_6, KEY_6, KEY_6 );
		assertEquals( 0, get( "cursor" ) );
		// Two wins, set in the live record and seen when the kennel is opened again, add the elite
		// race as a fourth entry.
		player().values[ 4 ] = 2;
		press( SOFT_RIGHT );
		waitScreen( 9, 2000 );
		press( KEY_5 );
		waitScreen( 13, 2000 );
		assertEquals( 4, get( "itemCount" ) );
		assertTrue( shownText().contains( "精英赛" ) );
	}

	@Test
	public void job13_trainingsChangeTheStatsAndReturnToTheKennel() throws Exception
	{
		// long, short and trick training: list entry, screen, dialog, change of values 0 to 3
		int[][] runs = { { 0, 14, 4, 0, 1, -2, 2 }, { 1, 15, 5, 2, 1, -2, 0 }, { 2, 16, 6, 1, 1, -2, 1 } };
		// Each run opens the training list (step 2), moves to the entry, waits for that training's
		// result dialog and checks the saved stats against the snapshot taken just before the
		// dialog is closed.
		for ( int[] run : runs )
		{
			press( KEY_5 );
			assertEquals( 2, get( "step" ) );
			for ( int i = 0; i < run[ 0 ]; i++ )
				press( KEY_6 );
			press( KEY_5 );
			waitScreen( run[ 1 ], 2000 );
			waitUntil( () -> DogRaceCanvas.dialogType == run[ 2 ], 30000 );
			int[] before = values();
			press( KEY_5 );
			waitScreen( 13, 2000 );
			int[] after = stored().values;
			for ( int i = 0; i < 4; i++ )
				assertEquals( before[ i ] + run[ 3 + i ], after[ i ] );
		}
	}

	@Test
	public void job14_restRaisesAgilityAndHealth() throws Exception
	{
		int[] before = values();
		// 6 then select on the list takes the entry after long training, which saves at once.
		press( KEY_6, KEY_5 );
		assertEquals( before[ 1 ] + 1, stored().values[ 1 ] );
		assertEquals( before[ 2 ] + 1, stored().values[ 2 ] );
		assertTrue( shownText().contains( "经过修养,您的狗狗" ) );
		press( KEY_5 );
		assertEquals( 0, get( "view" ) );
		assertEquals( 0, get( "cursor" ) );
	}

	@Test
	public void job15_raceChargesTheFeeAndPaysByPlace() throws Exception
	{
		// One below the race fee of 150, so the race is refused with dialog 9.
		player().score = 149;
		press( KEY_6, KEY_6, KEY_5 );
		assertEquals( 9, DogRaceCanvas.dialogType );
		assertTrue( shownText().contains( "资金不够比赛呢!" ) );
		press( KEY_5 );
		assertEquals( 0, DogRaceCanvas.dialogType );
		player().score = 1000;
		int[] before = values();
		press( KEY_6, KEY_6, KEY_5 );
		waitScreen( 17, 2000 );
		PlayerStats[] dogs = (PlayerStats[]) field( canvas, "dogs" );
		assertEquals( 6, dogs.length );
		// The player's dog is the first of the six racers and carries the record's strength and
		// stamina.
		assertEquals( before[ 0 ], dogs[ 0 ].strength );
		assertEquals( before[ 3 ], dogs[ 0 ].stamina );
		runUntilDialog( 7 );
		int place = ( (int[]) field( canvas, "results" ) )[ 0 ];
		press( KEY_5 );
		waitScreen( 13, 2000 );
		SaveData stored = stored();
		// 1000 less the fee of 150 gives 850; first place adds 300 and second 225.
		assertEquals( 850 + ( place == 1 ? 300 : place == 2 ? 225 : 0 ), stored.score );
		// Strength gains 2 for the first two places and loses 3 below them; wins go from the 2 set
		// by job 12 to 3 on a first place, stay 2 on a second and drop to 0 otherwise.
		assertEquals( before[ 0 ] + ( place <= 2 ? 2 : -3 ), stored.values[ 0 ] );
		assertEquals( place == 1 ? 3 : place == 2 ? 2 : 0, stored.values[ 4 ] );
	}

	@Test
	public void job16_eliteRaceHasEightStrongerDogs() throws Exception
	{
		player().values[ 4 ] = 2;
		press( SOFT_RIGHT );
		waitScreen( 9, 2000 );
		press( KEY_5 );
		waitScreen( 13, 2000 );
		player().score = 149;
		// 4 from the first entry wraps to the last, the elite race, which refuses 149 with dialog
		// 10.
		press( KEY_4, KEY_5 );
		assertEquals( 10, DogRaceCanvas.dialogType );
		assertTrue( shownText().contains( "资金不足呢!" ) );
		press( KEY_5 );
		player().score = 1000;
		press( KEY_4, KEY_5 );
		waitScreen( 18, 2000 );
		PlayerStats[] dogs = (PlayerStats[]) field( canvas, "dogs" );
		assertEquals( 8, dogs.length );
		for ( int i = 1; i < 8; i++ )
		{
			assertEquals( 95, dogs[ i ].health );
			assertEquals( 28, dogs[ i ].obedience );
		}
		runUntilDialog( 8 );
		int place = ( (int[]) field( canvas, "results" ) )[ 0 ];
		press( KEY_5 );
		waitScreen( 13, 2000 );
		// The elite fee of 300 leaves 700 from 1000; first place adds 600 and second 450.
		assertEquals( 700 + ( place == 1 ? 600 : place == 2 ? 450 : 0 ), stored().score );
	}

	@Test
	public void job17_endingAtTheBoundsResetsTheRecord() throws Exception
	{
		// Less the fee of 150 this is 9999, so any prize ends the game on screen 4.
		player().score = 10149;
		press( KEY_6, KEY_6, KEY_5 );
		waitScreen( 17, 2000 );
		runUntilDialog( 7 );
		press( KEY_5 );
		waitScreen( 4, 2000 );
		assertTrue( shownText().contains( "终于变成世界第一了！" ) );
		// The ending text follows the live score when drawn, so a score of 0 shows the other
		// ending on the same screen.
		player().score = 0;
		assertTrue( shownText().contains( "唉!你的资产没了呢!" ) );
		press( KEY_5 );
		waitScreen( 9, 2000 );
		assertResetRecord( stored() );
	}

	@Test
	public void job18_theRecordIsThereAtTheNextStart() throws Exception
	{
		// After the reset the kennel again sells a dog for 3000 of the 6000.
		press( KEY_5 );
		waitScreen( 12, 2000 );
		press( KEY_5 );
		waitScreen( 13, 2000 );
		SaveData next = new SaveData( "BUTTERFLY" );
		// a next start finds the store
		assertTrue( next.exists() );
		next.load();
		assertEquals( player().playerName, next.playerName );
		assertEquals( 3000, next.score );
		assertArrayEquals( player().values, next.values );
	}

	@Test
	public void job19_musicPlaysWhileRunningAndFollowsPauseAndResume() throws Exception
	{
		// From the kennel, select, 6 and select start the second training, screen 15, which plays
		// music.
		press( KEY_5, KEY_6, KEY_5 );
		waitScreen( 15, 2000 );
		Player[] players = (Player[]) field( DogRaceCanvas.soundPlayer, "players" );
		assertTrue( DogRaceCanvas.musicPlaying );
		assertEquals( Player.STARTED, players[ 0 ].getState() );
		// Pausing the MIDlet and hiding the canvas both close the player, and resuming or showing
		// again restarts it.
		DogRaceCanvas.gamelet.pauseApp();
		assertEquals( Player.CLOSED, players[ 0 ].getState() );
		DogRaceCanvas.gamelet.startApp();
		assertEquals( Player.STARTED, players[ 0 ].getState() );
		canvas.hideNotify();
		assertEquals( Player.CLOSED, players[ 0 ].getState() );
		canvas.showNotify();
		assertEquals( Player.STARTED, players[ 0 ].getState() );
		// The music stops by itself once the training's result dialog opens.
		waitUntil( () -> DogRaceCanvas.dialogType == 5, 30000 );
		assertFalse( DogRaceCanvas.musicPlaying );
		assertEquals( Player.CLOSED, players[ 0 ].getState() );
		press( KEY_5 );
		waitScreen( 13, 2000 );

		// with sound off no music starts
		canvas.soundOn = false;
		press( KEY_5, KEY_6, KEY_5 );
		waitScreen( 15, 2000 );
		assertFalse( DogRaceCanvas.musicPlaying );
		assertEquals( Player.CLOSED, players[ 0 ].getState() );
	}
}
