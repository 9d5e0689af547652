/*
 * Holds one MMAPI Player per channel and plays one channel at a time in an endless loop. loadSound
 * creates and realizes a player from a resource. play stops and closes the player on the current
 * channel before starting another, so a stopped channel needs loadSound again before it can play.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class SoundManager
{
	private int current;
	
	private Player[] players;
	
	private int count;
	
	private int volume;

	public SoundManager( int maxChannelCount )
	{
		count = maxChannelCount;
		players 	= new Player[ count ];
		
		volume		= 100;
	}
	
	public final boolean loadSound( int channelId, String file, String contentType )
	{
		if ( channelId >= players.length || channelId < 0 )
			return false;

		// An already closed player is not closed again.
		if ( players[ channelId ] != null &&
			players[ channelId ].getState() != Player.CLOSED )
		{
			players[ channelId ].close();
		}
		
		boolean res = false;
		
		// A failed createPlayer or realize makes this return false.
		while ( !res )
		{
			// The loop body runs once: success ends it, and a failed createPlayer returns at once.
			res = true;
			try
			{
				players[ channelId ] = Manager.createPlayer( getClass().getResourceAsStream( file ), contentType );
			}
			catch ( Exception e )
			{
				res = false;
				System.out.println( "e>" + e );
				return res;
			}
		}
		try
		{
			players[ channelId ].realize();
		}
		catch ( Exception e )
		{
			res = false;
		}
		
		return res;
	}
	
	public final void stop()
	{
		int channel = current;
		
		if ( players[ channel ] != null )
		{
			// Repeats stop, deallocate and close until the player reports CLOSED.
			while ( players[ channel ].getState() != Player.CLOSED )
			{
				try
				{
					players[ channel ].stop();
					players[ channel ].deallocate();
					players[ channel ].close();
				}
				catch ( Exception e )
				{
				}
			}
		}
	}
	
	public final void play( int channelId )
	{
		if ( volume == 0 )
			return;

		if ( channelId != current )
		{
			stop();
			
			try
			{
				players[ channelId ].prefetch();
			}
			catch ( Exception e )
			{
			}
		}
		
		while ( players[ channelId ].getState() != Player.STARTED )
		{
			try
			{
				players[ channelId ].prefetch();
				// A loop count of -1 plays the sound over and over until it is stopped; the outer
				// loop retries until the player reports STARTED.
				players[ channelId ].setLoopCount( -1 );
				players[ channelId ].start();
				
				current = channelId;
			}
			catch ( Exception e )
			{
				System.out.println( "e>" + e );
			}
		}
	}
}
