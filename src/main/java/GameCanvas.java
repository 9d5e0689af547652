/*
 * Runs the game thread, draws the frame, and turns key presses into a queue of game key numbers.
 * run calls init once and, if init throws, keeps repainting with render blanked. Presses reach
 * onKey from BaseCanvas, are numbered by mapGameAction and stored in an eight-slot ring buffer.
 * updateRepeat takes one queued key per call or, while the held bitmask stays unchanged, makes
 * repeat actions from it using the same numbering. The queue and its indices are static, so every
 * instance shares them.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends BaseCanvas implements Runnable
{
	public int currentKey;
	
	public int pendingKey;
	
	public int keyAction;
	
	/**
	 * Counts successive updateRepeat calls that see the same non-zero held mask; a fresh queued
	 * key or a change in what is held resets it to 0.
	 */
	public int repeatCount = 0;
	
	private int lastKeyState = 0;

	/**
	 * Slots are indexed by queueHead and queueTail kept in 0..7; equal indices mean the queue is
	 * empty.
	 */
	public static int[] keyQueue = new int[ 8 ];
	
	public static int queueHead = 0;
	
	public static int queueTail = 0;
	
	private boolean failed;
	
	private String errorText;
	
	public boolean showSoftKeys = false;
	
	private static final Font softFont = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE );
	
	public final void run()
	{
		failed = false;
		try
		{
			init();
		}
		catch ( Exception e )
		{
			// Only the exception's text is kept; render stops drawing once failed is set.
			errorText = "" + e;
			System.out.println( errorText );
			
			// Never returns, so after a failed init the thread only drives repaints from here on.
			while ( true )
			{
				failed = true;
				
				// keep on repainting after a failure
				waitForPaint();
				serviceRepaints();
			}
		}
	}
	
	public void init() throws Exception
	{
	}
	
	private Command[] softCommands = new Command[ 2 ];
	
	public final void render( Graphics g )
	{
		if ( !failed )
		{
			draw( g );
			if ( showSoftKeys )
				drawSoftKeys( g );
		}
	}
	
	public final synchronized void setSoftCommands( Command c1, Command c2 )
	{
		softCommands[ 0 ] = c1;
		softCommands[ 1 ] = c2;
	}
	
	public final void drawSoftKeys( Graphics g )
	{
		g.setFont( softFont );
		
		int sh = getHeight();
		
		// Resets the clip to the full 176 px width before drawing a 24 px bar across the bottom of
		// the screen.
		g.setClip( 0, 0, 176, sh );
		
		g.setColor( 0xffffff );
		g.fillRect( 0, sh - 24, 176, 24 );
		
		sh -= 24;
		g.setColor( 0x000000 );
		if ( softCommands[ 0 ] != null )
			drawAligned( g, softCommands[ 0 ].getLabel(), 2, sh + 2, Graphics.TOP | Graphics.LEFT );
		if ( softCommands[ 1 ] != null )
			drawAligned( g, softCommands[ 1 ].getLabel(), 174, sh + 2, Graphics.TOP | Graphics.RIGHT );
	}
	
	public void draw( Graphics g )
	{
	
	}

	public final synchronized void onKey( int keyCode )
	{
		// convert to game key
		keyCode = mapGameAction( keyCode );
		
		// queue key
		enqueueKey( keyCode );
	}
	
	/**
	* Maps a key code to a game key; number and soft keys
	* take precedence over the game action.
	*/
	private int mapGameAction( int keyCode )
	{
		// Stays 0 when neither switch matches, and dequeueKey also gives 0 for an empty queue, so
		// 0 means no key either way.
		int result = 0;
		
		int gameAction = getGameAction( keyCode );
		switch ( gameAction )
		{
			case Canvas.UP: 	result = 16;	break;
			case Canvas.LEFT:   result = 14;	break;
			case Canvas.RIGHT:  result = 15;	break;
			case Canvas.DOWN:   result = 17;	break;
			case Canvas.FIRE:	result = 13;	break;
			case Canvas.GAME_A: result = 18;	break;
			case Canvas.GAME_B: result = 19;	break;
			case Canvas.GAME_C: result = 20;	break;
			case Canvas.GAME_D: result = 21;	break;
		}
		
		// Runs second so it overrides the game action. Number key n gives n+1, * gives 11 and #
		// gives 12; the left soft key gives 18 and the right gives 19, the same numbers GAME_A and
		// GAME_B give.
		switch ( keyCode )
		{
			case -7:			result = 19;	break;
			case -6:			result = 18;	break;
			case Canvas.KEY_POUND: result = 12;	break;
			case Canvas.KEY_STAR: result = 11;	break;
			case Canvas.KEY_NUM0: result = 1;	break;
			case Canvas.KEY_NUM1: result = 2;	break;
			case Canvas.KEY_NUM2: result = 3;	break;
			case Canvas.KEY_NUM3: result = 4;	break;
			case Canvas.KEY_NUM4: result = 5;	break;
			case Canvas.KEY_NUM5: result = 6;	break;
			case Canvas.KEY_NUM6: result = 7;	break;
			case Canvas.KEY_NUM7: result = 8;	break;
			case Canvas.KEY_NUM8: result = 9;	break;
			case Canvas.KEY_NUM9: result = 10;	break;
		}
		
		return result;
	}
	
	public static int dequeueKey()
	{
		if ( queueHead == queueTail ) return 0;
		
		int key = keyQueue[ queueHead++ ];
		// Wraps the index, so after slot 7 reading continues at slot 0.
		queueHead = queueHead & 0x7;
		return key;
	}
	
	public static void clearQueue()
	{
		queueHead = queueTail;
	}
	
	/**
	* Puts a key into the ring buffer to be
	* processed later on update.
	*/
	public static void enqueueKey( int key )
	{
		int head = queueHead & 0x7;
		
		// drop the key if the queue is full
		if ( ( ( queueTail - head ) & 0x7 ) < 6 )
		{
			keyQueue[ queueTail++ ] = key;
			queueTail = queueTail & 0x7;
		}
	}
	
	public final void updateRepeat( int repeatDelay, int repeatSpeed )
	{
		int key = dequeueKey();
		currentKey = keyStateFor( keyStateId );
		keyAction = 0;
		pendingKey = 0;
		
		if ( key != 0 )
		{
			keyAction = key;
			pendingKey = key;
			repeatCount = 0;
		}
		else if ( currentKey != 0 && currentKey == lastKeyState )
		{
			repeatCount++;
			
			if ( repeatSpeed == 0 )
				repeatSpeed = 1;
			
			// map held key bits to game keys
			if ( repeatCount >= repeatDelay && ( repeatCount - repeatDelay ) % repeatSpeed == 0 )
			{
				// Later tests win, so with several keys held the highest listed bit decides. Bits
				// give the numbers mapGameAction gives (bit 12, UP, gives 16; bit 16, FIRE, gives
				// 13), and the soft key bits 17 and 18 give no repeat action.
				if ( ( currentKey & 0x00001 ) != 0 ) keyAction = 1;
				if ( ( currentKey & 0x00002 ) != 0 ) keyAction = 2;
				if ( ( currentKey & 0x00004 ) != 0 ) keyAction = 3;
				if ( ( currentKey & 0x00008 ) != 0 ) keyAction = 4;
				if ( ( currentKey & 0x00010 ) != 0 ) keyAction = 5;
				if ( ( currentKey & 0x00020 ) != 0 ) keyAction = 6;
				if ( ( currentKey & 0x00040 ) != 0 ) keyAction = 7;
				if ( ( currentKey & 0x00080 ) != 0 ) keyAction = 8;
				if ( ( currentKey & 0x00100 ) != 0 ) keyAction = 9;
				if ( ( currentKey & 0x00200 ) != 0 ) keyAction = 10;
				if ( ( currentKey & 0x00400 ) != 0 ) keyAction = 11;
				if ( ( currentKey & 0x00800 ) != 0 ) keyAction = 12;
				if ( ( currentKey & 0x01000 ) != 0 ) keyAction = 16;
				if ( ( currentKey & 0x02000 ) != 0 ) keyAction = 14;
				if ( ( currentKey & 0x04000 ) != 0 ) keyAction = 15;
				if ( ( currentKey & 0x08000 ) != 0 ) keyAction = 17;
				if ( ( currentKey & 0x10000 ) != 0 ) keyAction = 13;
			}
		}
		else
		{
			repeatCount = 0;
		}
		
		// Saved so that the next call can tell whether the same keys are still held.
		lastKeyState = currentKey;
	}
}
