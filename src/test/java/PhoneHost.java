import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Test helper: starts Gamelet in MicroEmulator's headless host, as the phone does, and plays its
 * canvas with key presses. The host's state is static, so one start per JVM.
 */
public class PhoneHost
{
	public static final int KEY_2 = 50, KEY_4 = 52, KEY_5 = 53, KEY_6 = 54, KEY_8 = 56;
	public static final int SOFT_LEFT = -6, SOFT_RIGHT = -7;

	public static DogRaceCanvas canvas;

	/** Starts the host with Gamelet and finds the canvas that Gamelet shows. */
	public static void startGame() throws Exception
	{
		Headless.main( new String[] { "--rms", "memory", "--appclassloader", "system", "Gamelet" } );
		waitUntil( () -> DogRaceCanvas.gamelet != null && DogRaceCanvas.gamelet.display.getCurrent() != null, 10000 );
		canvas = (DogRaceCanvas) DogRaceCanvas.gamelet.display.getCurrent();
	}

	/** Starts the host with no MIDlet of the game, for tests of single classes. */
	public static void startHostOnly()
	{
		Headless.main( new String[] { "--rms", "memory" } );
	}

	/** Presses and releases a key, then waits until the game has read it and run two more frames. */
	public static void press( int... keys ) throws Exception
	{
		for ( int key : keys )
		{
			canvas.keyPressed( key );
			canvas.keyReleased( key );
			waitUntil( () -> GameCanvas.queueHead == GameCanvas.queueTail, 5000 );
			int frame = get( "frameCount" );
			waitUntil( () -> get( "frameCount" ) >= frame + 3, 5000 );
		}
	}

	public static void waitScreen( int screen, long millis ) throws Exception
	{
		waitUntil( () -> get( "screen" ) == screen && get( "frameCount" ) > 0, millis );
		int frame = get( "frameCount" );
		waitUntil( () -> get( "frameCount" ) >= frame + 3, 5000 );
	}

	public static void waitUntil( BooleanSupplier condition, long millis ) throws Exception
	{
		long end = System.currentTimeMillis() + millis;
		while ( !condition.getAsBoolean() )
		{
			if ( System.currentTimeMillis() > end )
				throw new AssertionError( "timed out on screen " + get( "screen" ) + ", step " + get( "step" ) );
			Thread.sleep( 10 );
		}
	}

	/** An int field of the canvas, read by name. */
	public static int get( String name )
	{
		return (Integer) field( canvas, name );
	}

	public static Object field( Object owner, String name )
	{
		try
		{
			return declared( owner.getClass(), name ).get( owner );
		}
		catch ( Exception e )
		{
			throw new IllegalStateException( e );
		}
	}

	public static void set( Object owner, String name, Object value ) throws Exception
	{
		declared( owner.getClass(), name ).set( owner, value );
	}

	private static Field declared( Class<?> type, String name ) throws NoSuchFieldException
	{
		for ( Class<?> c = type; c != null; c = c.getSuperclass() )
		{
			try
			{
				Field f = c.getDeclaredField( name );
				f.setAccessible( true );
				return f;
			}
			catch ( NoSuchFieldException e )
			{
			}
		}
		throw new NoSuchFieldException( name );
	}

	public static Object call( Object owner, String name, int arg ) throws Exception
	{
		Method m = owner.getClass().getDeclaredMethod( name, int.class );
		m.setAccessible( true );
		return m.invoke( owner, arg );
	}

	public static Object call( Object owner, String name ) throws Exception
	{
		Method m = owner.getClass().getDeclaredMethod( name );
		m.setAccessible( true );
		return m.invoke( owner );
	}

	/** The record the game plays on. */
	public static SaveData player()
	{
		return (SaveData) field( canvas, "player" );
	}

	/** The record as a new start reads it from the store. */
	public static SaveData stored()
	{
		return load( "BUTTERFLY" );
	}

	public static SaveData load( String store )
	{
		SaveData data = new SaveData( store );
		data.load();
		return data;
	}

	/** The record as a new game or the ending leaves it. */
	public static void assertResetRecord( SaveData record )
	{
		org.junit.Assert.assertEquals( "000", record.playerName );
		org.junit.Assert.assertEquals( 6000, record.score );
		org.junit.Assert.assertArrayEquals( new int[] { 40, 20, 800, 40, -1 }, record.values );
	}

	/** The texts the canvas draws for its current screen. Not for race screens: painting moves the dogs. */
	public static String shownText()
	{
		final StringBuilder text = new StringBuilder();
		canvas.draw( new Graphics()
		{
			public void drawString( String s, int x, int y, int a ) { text.append( s ).append( '\n' ); }
			public void drawChars( char[] c, int o, int n, int x, int y, int a ) { text.append( c, o, n ).append( '\n' ); }
			public void setClip( int x, int y, int w, int h ) {}
			public void setFont( Font f ) {}
			public void setColor( int c ) {}
			public void setColor( int r, int g, int b ) {}
			public void fillRect( int x, int y, int w, int h ) {}
			public void drawRect( int x, int y, int w, int h ) {}
			public void drawLine( int x1, int y1, int x2, int y2 ) {}
			public void fillRoundRect( int x, int y, int w, int h, int aw, int ah ) {}
			public void drawRoundRect( int x, int y, int w, int h, int aw, int ah ) {}
			public void drawImage( Image i, int x, int y, int a ) {}
		} );
		return text.toString();
	}
}
