/*
 * Turns raw key events into a shared bitmask and leaves drawing to subclasses. keyPressed,
 * keyRepeated and keyReleased set or clear one bit per key through mapKeyCode, and a press also
 * goes on to onKey. keyStateFor hands the mask out only for the player id held in keyStateId.
 * paint stores the Graphics it was given before calling render, and waitForPaint relies on that
 * field becoming non-null. drawAligned draws text with centre anchors turned into a coordinate
 * shift.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class BaseCanvas extends FullCanvas
{
	public Graphics graphics;
	
	// Key bit map:
	// 0 Key 0
	// 1 Key 1
	// 2 Key 2
	// 3 Key 3
	// 4 Key 4
	// 5 Key 5
	// 6 Key 6
	// 7 Key 7
	// 8 Key 8
	// 9 Key 9
	// 10 Key *
	// 11 Key #
	// 12 UP
	// 13 LEFT
	// 14 RIGHT
	// 15 DOWN
	// 16 FIRE
	// 17 SOFT1
	// 18 SOFT2
	// 22 key code 0
	
	public static int keyState = 0;
	
	/**
	 * Only a caller passing this id to keyStateFor sees keyState; any other id reads as no keys
	 * held.
	 */
	public static int keyStateId = 3;
	
	public final synchronized int mapKeyCode( int keyCode )
	{
		int result = -1;
		// A code with no match here and no mapped game action (such as GAME_A) leaves -1. Java
		// masks shift counts to five bits, so callers then set or clear bit 31.
		if ( keyCode == 0 )						result = 22;
		else if ( keyCode == Canvas.KEY_NUM1 )	result = 1;
		else if ( keyCode == Canvas.KEY_NUM2 )	result = 2;
		else if ( keyCode == Canvas.KEY_NUM3 )	result = 3;
		else if ( keyCode == Canvas.KEY_NUM4 )	result = 4;
		else if ( keyCode == Canvas.KEY_NUM5 )	result = 5;
		else if ( keyCode == Canvas.KEY_NUM6 )	result = 6;
		else if ( keyCode == Canvas.KEY_NUM7 )	result = 7;
		else if ( keyCode == Canvas.KEY_NUM8 )	result = 8;
		else if ( keyCode == Canvas.KEY_NUM9 )	result = 9;
		else if ( keyCode == Canvas.KEY_STAR )	result = 10;
		else if ( keyCode == Canvas.KEY_NUM0 )	result = 0;
		else if ( keyCode == Canvas.KEY_POUND )	result = 11;
		else if ( keyCode == -6 )	result = 17;		// SOFT1
		else if ( keyCode == -7 )	result = 18;		// SOFT2
		else
		{
			int gameAction = getGameAction( keyCode );
			switch ( gameAction )
			{
				case Canvas.FIRE:		result = 16;	break;
				// keys without a game action count as FIRE
				case 0:					result = 16;	break;
				case Canvas.UP:			result = 12;	break;
				case Canvas.DOWN:		result = 15;	break;
				case Canvas.LEFT:		result = 13;	break;
				case Canvas.RIGHT:		result = 14;	break;
			}
		}
		return result;
	}

	public final synchronized void keyPressed( int keyCode )
	{
		// Press and repeat only set bits, and a bit stays until keyReleased clears it, so holding
		// two keys shows both.
		keyState |= 1<<mapKeyCode( keyCode );
		
		onKey( keyCode );
	}

	public final synchronized void keyReleased( int keyCode )
	{
		keyState &= ~( 1<<mapKeyCode( keyCode ) );
	}
	
	public final synchronized void keyRepeated( int keyCode )
	{
		keyState |= 1<<mapKeyCode( keyCode );
	}
	
	public synchronized void onKey( int keyCode )
	{
	}
	
	public static int keyStateFor( int playerId )
	{
		if ( playerId == keyStateId )
			return keyState;
		else
			return 0;
	}
	
	public final void paint( Graphics g )
	{
		// Kept so that waitForPaint can tell that at least one paint has happened.
		this.graphics = g;
		render( g );
	}
	
	public abstract void render( Graphics g );
	
	public static void drawAligned( Graphics g, String text, int x, int y, int anchor )
	{
		Font f = g.getFont();
		
		// A centre bit is done by the shift, so drawString places the text by its left or top edge.
		int ox = 0;
		if ( ( anchor & Graphics.HCENTER ) != 0 )
		{
			ox = f.stringWidth( text ) / 2;
			// Swaps HCENTER for LEFT, since the HCENTER bit is known to be set. With HCENTER|TOP,
			// text 40 px wide at x 88 is drawn left-anchored at x 68.
			anchor ^= Graphics.HCENTER | Graphics.LEFT;
		}
		int oy = 0;
		if ( ( anchor & Graphics.VCENTER ) != 0 )
		{
			oy = f.getHeight() / 2;
			// MIDP does not accept VCENTER as a text anchor, so it is replaced by TOP and half the
			// font height is taken off y instead.
			anchor ^= Graphics.VCENTER | Graphics.TOP;
		}
		
		g.drawString( text, x - ox, y - oy, anchor );
	}
	
	public final void waitForPaint()
	{
		try
		{
			while ( true )
			{
				// Asks for a repaint every 100 ms until paint has run once; an interrupt or other
				// exception ends the wait early without notice.
				repaint();
				if ( graphics != null ) break;
				Thread.sleep( 100 );
			}
		}
		catch ( Exception e )
		{
		}
	}
}
