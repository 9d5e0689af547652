/*
 * Creates the display, shows the DogRaceCanvas and runs it on its own thread; pause and resume
 * handle only the music, and quit ends the MIDlet.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Gamelet extends MIDlet
{
	public Display display;
	
	private DogRaceCanvas screen;
	
	private boolean paused;
	
	private Thread gameThread;
	
	public Gamelet()
	{
		display = Display.getDisplay( this );
		screen = new DogRaceCanvas( this );
		display.setCurrent( screen );
		paused = false;
		gameThread = new Thread( screen );
		gameThread.start();
	}
	
	public final void startApp()
	{
		display.setCurrent( screen );
		// Music resumes only after pauseApp; the first startApp after construction finds paused
		// false.
		if ( paused )
		{
			paused = false;
			screen.resumeMusic();
		}
	}
	
	public final void pauseApp()
	{
		paused = true;
		DogRaceCanvas.pauseMusic();
	}
	
	public final void destroyApp( boolean unconditional )
	{
	
	}
	
	public final void quit()
	{
		notifyDestroyed();
	}
}
