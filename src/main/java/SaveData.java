/*
 * Keeps a player name, a score and five values in a record store, one record per field: record 1
 * holds the name as UTF, record 2 the score, and records 3 to 7 the values as ints. load reads
 * them back or, on an empty store, writes the constructor's defaults; save overwrites the records
 * in place; reset puts defaults back. Each public method opens the store itself and closes it
 * again, and every exception is swallowed, so an error silently ends the step it hits.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class SaveData
{
	private RecordStore store;
	
	public int[] values = new int[ 5 ];
	
	public String playerName;
	
	public int score;
	
	private String storeName;
	
	public SaveData( String storeName )
	{
		this.storeName = storeName;
		
		// These are the values load writes to a new, empty store.
		values[ 0 ] = 40;
		values[ 1 ] = 20;
		values[ 2 ] = 80;
		values[ 3 ] = 40;
		values[ 4 ] = -1;
		
		playerName	= "000";
		
		score = 6000;
	}
	
	private void openStore( boolean create )
	{
		// On failure store keeps its last value, which is null until an open succeeds.
		try {store = RecordStore.openRecordStore( storeName, create );} catch ( Exception e ) {}
	}
	
	private void closeStore()
	{
		if ( store != null )
		{
			try
			{
				store.closeRecordStore();
			}
			catch ( Exception e )
			{
			}
		}
	}

	private void loadRecords()
	{
		try
		{
			byte[] input;
			DataInputStream dataStream;
			
			// The fixed ids assume the layout writeRecords made. A missing record throws, and the
			// catch ends loading with the fields read so far kept.
			input = store.getRecord( 1 );
			dataStream = new DataInputStream( new ByteArrayInputStream( input, 0, input.length ) );
			playerName = dataStream.readUTF();
			
			input = store.getRecord( 2 );
			dataStream = new DataInputStream( new ByteArrayInputStream( input, 0, input.length ) );
			score = dataStream.readInt();
			
			for ( int i = 0;
				  i < values.length;
				  ++i )
			{
				input = store.getRecord( i + 3 );
				dataStream = new DataInputStream( new ByteArrayInputStream( input, 0, input.length ) );
				values[ i ] = dataStream.readInt();
			}
		}
		catch ( Exception e )
		{
		}
	}
	
	private void writeRecords()
	{
		try
		{
			ByteArrayOutputStream byteStream;
			DataOutputStream dataStream;
			byte[] output;
			
			// 12 is only an initial buffer size; the stream grows as needed.
			byteStream = new ByteArrayOutputStream( 12 );
			dataStream = new DataOutputStream( byteStream );
			dataStream.writeUTF( playerName );
			dataStream.flush();
			dataStream.close();
			output = byteStream.toByteArray();
			// In a new store addRecord numbers records 1, 2, 3 and onward, which gives the ids
			// that loadRecords and saveRecords use.
			store.addRecord( output, 0, output.length );
			
			byteStream = new ByteArrayOutputStream( 12 );
			dataStream = new DataOutputStream( byteStream );
			dataStream.writeInt( score );
			dataStream.flush();
			dataStream.close();
			output = byteStream.toByteArray();
			store.addRecord( output, 0, output.length );
			
			for ( int i = 0;
				  i < values.length;
				  ++i )
			{
				byteStream = new ByteArrayOutputStream( 12 );
				dataStream = new DataOutputStream( byteStream );
				dataStream.writeInt( values[ i ] );
				dataStream.flush();
				dataStream.close();
				output = byteStream.toByteArray();
				store.addRecord( output, 0, output.length );
			}
		}
		catch ( Exception e )
		{
		}
	}

	private void saveRecords()
	{
		try
		{
			ByteArrayOutputStream byteStream;
			DataOutputStream dataStream;
			byte[] output;

			byteStream = new ByteArrayOutputStream( 12 );
			dataStream = new DataOutputStream( byteStream );
			dataStream.writeUTF( playerName );
			dataStream.flush();
			dataStream.close();
			output = byteStream.toByteArray();
			// setRecord replaces an existing id, so this needs the seven records that writeRecords
			// made.
			store.setRecord( 1, output, 0, output.length );
			
			byteStream = new ByteArrayOutputStream( 12 );
			dataStream = new DataOutputStream( byteStream );
			dataStream.writeInt( score );
			dataStream.flush();
			dataStream.close();
			output = byteStream.toByteArray();
			store.setRecord( 2, output, 0, output.length );
			
			for ( int i = 0;
				  i < values.length;
				  ++i )
			{
				byteStream = new ByteArrayOutputStream( 12 );
				dataStream = new DataOutputStream( byteStream );
				dataStream.writeInt( values[ i ] );
				dataStream.flush();
				dataStream.close();
				output = byteStream.toByteArray();
				store.setRecord( i + 3, output, 0, output.length );
			}
		}
		catch ( Exception e )
		{
		}
	}
	
	public final void load()
	{
		try
		{
			openStore( true );

			// A non-empty store was written earlier and is read; otherwise the current field
			// values become the store's first records.
			if ( store.getNumRecords() > 0 )
				loadRecords();
			else
				writeRecords();
			
			if ( store != null )
				closeStore();
		}
		catch ( Exception e )
		{
		}
	}
	
	public final void save()
	{
		try
		{
			openStore( true );
			saveRecords();
			if ( store != null )
				closeStore();
		}
		catch ( Exception e )
		{
		}
	}
	
	public final void reset()
	{
		try
		{
			openStore( true );
			
			// A filled store gets the defaults saved over it; an empty one gets the current field
			// values written as its first records.
			if ( store.getNumRecords() > 0 )
			{
				values[ 0 ] = 40;
				values[ 1 ] = 20;
				values[ 2 ] = 8 * 100;
				values[ 3 ] = 40;
				values[ 4 ] = -1;
				
				playerName	= "000";
				
				score = 6000;
				
				save();
			}
			else
			{
				writeRecords();
			}
			
			if ( store != null )
				closeStore();
		}
		catch ( Exception e )
		{
		}
	}
	
	public final boolean exists()
	{
		boolean result = false;
		
		try
		{
			openStore(  false );
			// Opens without creating, so true means that attempt set store; it is closed again.
			result = store != null;
			closeStore();
		}
		catch ( Exception e )
		{
			result = false;
		}
		
		return result;
	}
}
