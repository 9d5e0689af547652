/*
 * Starts the game once and walks its first screens in the order the method names sort: the splash
 * frames, the title menu, settings, help, about and exit. Each test begins on the title, screen 2,
 * and returns there for the next one, except the last, which ends the MIDlet. Screen and page are
 * read from the canvas's fields, and texts through shownText.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Jobs 1, 2, 5, 6, 7 and 8 on a first start, one sequence. */
@FixMethodOrder( MethodSorters.NAME_ASCENDING )
public class TitleScreensTest extends PhoneHost
{
	@BeforeClass
	public static void start() throws Exception
	{
		startGame();
	}

	@Test
	public void job01_startShowsThreeSplashFramesThenTheTitle() throws Exception
	{
		assertTrue( MIDletBridge.getCurrentMIDlet() instanceof Gamelet );
		Image[] images = (Image[]) field( canvas, "images" );
		assertEquals( 176, images[ 0 ].getWidth() );
		assertNotNull( images[ 1 ] );
		assertNotNull( images[ 2 ] );
		long begin = System.currentTimeMillis();
		List<Integer> views = new ArrayList<Integer>();
		// Samples the splash until the title appears or six seconds pass, noting each new view
		// seen while on screen 1.
		while ( get( "screen" ) != 2 && System.currentTimeMillis() - begin < 6000 )
		{
			int view = get( "view" );
			if ( get( "screen" ) == 1 && ( views.isEmpty() || views.get( views.size() - 1 ) != view ) )
				views.add( view );
			Thread.sleep( 10 );
		}
		assertEquals( Arrays.asList( 0, 1, 2 ), views );
		assertTrue( System.currentTimeMillis() - begin >= 1500 );
		waitScreen( 2, 1000 );
	}

	@Test
	public void job02_titleMenuWithoutRecordMovesWithTwoAndEight() throws Exception
	{
		assertArrayEquals( DogRaceCanvas.menuNoSave, canvas.menuItems );
		assertTrue( shownText().startsWith( "新游戏" ) );
		press( KEY_8 );
		assertEquals( 1, get( "cursor" ) );
		// Two presses of 2 from 1 give 4, so up from the first entry wraps to the last of five.
		press( KEY_2, KEY_2 );
		assertEquals( 4, get( "cursor" ) );
		// Down from the last entry wraps to the first.
		press( KEY_8 );
		assertEquals( 0, get( "cursor" ) );

		// a centred label is shifted by half its width once, not twice
		Image label = Image.createImage( 176, 20 );
		BaseCanvas.drawAligned( label.getGraphics(), "WWW", 88, 10, Graphics.HCENTER | Graphics.VCENTER );
		int[] pixels = new int[ 176 * 20 ];
		label.getRGB( pixels, 0, 176, 0, 0, 176, 20 );
		int left = 176, right = -1;
		for ( int i = 0; i < pixels.length; i++ )
			if ( ( pixels[ i ] & 0xffffff ) != 0xffffff )
			{
				left = Math.min( left, i % 176 );
				right = Math.max( right, i % 176 );
			}
		// The middle of the drawn columns must lie within 3 pixels of the anchor at 88.
		assertEquals( 88, ( left + right ) / 2, 3 );
	}

	@Test
	public void job05_settingsToggleSound() throws Exception
	{
		press( KEY_8, KEY_5 );
		waitScreen( 5, 2000 );
		assertTrue( shownText().contains( "声音状态:开启" ) );
		// Select switches sound off and the left soft key switches it on again.
		press( KEY_5 );
		assertFalse( canvas.soundOn );
		assertTrue( shownText().contains( "声音状态:关闭" ) );
		press( SOFT_LEFT );
		assertTrue( canvas.soundOn );
		press( SOFT_RIGHT );
		waitScreen( 2, 2000 );
	}

	@Test
	public void job06_helpHasFourPagesClamped() throws Exception
	{
		press( KEY_8, KEY_8, KEY_5 );
		waitScreen( 7, 2000 );
		// 4 on the first page stays there, and four presses of 6 from it stop at the last page, 3.
		press( KEY_4 );
		assertEquals( 0, get( "view" ) );
		press( KEY_6, KEY_6, KEY_6, KEY_6 );
		assertEquals( 3, get( "view" ) );
		assertTrue( shownText().contains( "键为取消键" ) );
		press( KEY_4 );
		assertEquals( 2, get( "view" ) );
		press( KEY_5 );
		waitScreen( 2, 2000 );
	}

	@Test
	public void job07_aboutHasTwoPagesClamped() throws Exception
	{
		press( KEY_2, KEY_2, KEY_5 );
		waitScreen( 8, 2000 );
		press( KEY_6, KEY_6 );
		assertEquals( 1, get( "view" ) );
		// The two pages clamp at both ends, from 0 to 1 and back.
		press( KEY_4, KEY_4 );
		assertEquals( 0, get( "view" ) );
		press( SOFT_RIGHT );
		waitScreen( 2, 2000 );
	}

	@Test
	public void job08_exitAsksThenEndsTheMidlet() throws Exception
	{
		press( KEY_2, KEY_5 );
		assertEquals( 1, DogRaceCanvas.dialogType );
		assertTrue( shownText().contains( "你真的要离开我？" ) );
		press( SOFT_RIGHT );
		assertEquals( 0, DogRaceCanvas.dialogType );
		assertSame( DogRaceCanvas.gamelet, MIDletBridge.getCurrentMIDlet() );
		press( SOFT_RIGHT );
		assertEquals( 1, DogRaceCanvas.dialogType );
		// The keys go straight to the canvas here, since press waits for frames that stop once the
		// game loop ends.
		canvas.keyPressed( SOFT_LEFT );
		canvas.keyReleased( SOFT_LEFT );
		Thread loop = (Thread) field( DogRaceCanvas.gamelet, "gameThread" );
		loop.join( 5000 );
		// Confirming ends the game thread, sets quitRequested and the MIDlet stops being current.
		assertFalse( loop.isAlive() );
		assertTrue( DogRaceCanvas.quitRequested );
		assertNotSame( DogRaceCanvas.gamelet, MIDletBridge.getCurrentMIDlet() );
	}
}
