/*
 * Builds a player's stats from base values plus random offsets, along with a three-letter code and
 * a rating; rollSpeed then draws a random speed from rating and obedience.
 */
import java.util.Random;

public final class PlayerStats
{
	public int number;
	
	public char[] code = new char[3];
	
	public int strength;
	
	public int obedience;
	
	public int health;
	
	public int stamina;
	
	public int rating;
	
	public int speed;
	
	public int roll;
	
	public static Random rng = new Random();
	
	public PlayerStats
	(
		int number,
		int strength,
		int obedience,
		int health,
		int stamina,
		int mode
	)
	{
		this.number = number;
		
		roll = Math.abs( rng.nextInt() );
		
		// Letters step by number from the roll: with roll % 26 == 0 and number 1 the code is A, B, C.
		code[ 0 ] = (char)( 'A' + roll % 26 );
		code[ 1 ] = (char)( 'A' + ( roll + number ) % 26 );
		code[ 2 ] = (char)( 'A' + ( roll + 2 * number ) % 26 );
		
		if ( mode == 0 )
		{
			// nextInt can be negative, so roll % 10 lies in -9..9 and roll % 5 in -4..4 around the
			// given base.
			roll = rng.nextInt(); this.strength	= roll % 10	+ strength;
			roll = rng.nextInt(); this.obedience	= roll % 5	+ obedience;
			roll = rng.nextInt(); this.health	= roll % 5	+ health;
			roll = rng.nextInt(); this.stamina	= roll % 10 + stamina;
		}
		else if ( mode == 1 )
		{
			// Each & 0 term adds nothing, but it stores a fresh roll just before the % beside it
			// reads that roll, because Java evaluates left to right. Strength 90 with both
			// remainders 0 gives 50*100*24/(80*39) = 38.
			this.strength 	= strength <= 50 ?
				50 :
				( ( roll = rng.nextInt() ) & 0 ) + ( strength - 40 ) * 100 * ( roll % 6 + 24 ) / ( 80 * ( ( roll = rng.nextInt() ) % 3 + 39 ) );
			this.stamina 	= stamina <= 50 ?
				50 :
				( ( roll = rng.nextInt() ) & 0 ) + ( stamina - 40 ) * 100 * ( roll % 6 + 24 ) / ( 80 * ( ( roll = rng.nextInt() ) % 3 + 39 ) );
			this.health = 90;
			this.obedience	= 25;
		}
		
		// Weights 40/40/20, then /10: strength 50, stamina 50, health 90 gives 58, then 5.
		rating = this.strength * 4 / 10 + this.stamina * 4 / 10 + this.health * 2 / 10;
		rating /= 10;
	}
	
	public final int rollSpeed()
	{
		roll = rng.nextInt();
		roll = Math.abs( roll ) + 90;
		// obedience must be nonzero, or the modulo throws ArithmeticException.
		speed = rating * rating * ( roll % ( obedience * 3 ) );
		return speed;
	}
}
