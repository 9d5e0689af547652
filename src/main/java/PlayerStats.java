import java.util.Random;

public final class PlayerStats
{
	public int base;
	
	public char[] code = new char[3];
	
	public int strength;
	
	public int agility;
	
	public int defense;
	
	public int luck;
	
	public int rating;
	
	public int damage;
	
	public int roll;
	
	public static Random rng = new Random();
	
	public PlayerStats
	(
		int seed,
		int strength,
		int agility,
		int throwIn,
		int hiLuck,
		int mode
	)
	{
		base = seed;
		
		roll = Math.abs( rng.nextInt() );
		
		// Letters step by seed from the roll: with roll % 26 == 0 and seed 1 the code is A, B, C.
		code[ 0 ] = (char)( 'A' + roll % 26 );
		code[ 1 ] = (char)( 'A' + ( roll + seed ) % 26 );
		code[ 2 ] = (char)( 'A' + ( roll + 2 * seed ) % 26 );
		
		if ( mode == 0 )
		{
			// nextInt may be negative, so roll % 10 spans -9..9 and each stat lands within that of
			// its base.
			roll = rng.nextInt(); this.strength	= roll % 10	+ strength;
			roll = rng.nextInt(); this.agility	= roll % 5	+ agility;
			roll = rng.nextInt(); defense	= roll % 5	+ throwIn;
			roll = rng.nextInt(); luck		= roll % 10 + hiLuck;
		}
		else if ( mode == 1 )
		{
			// The "& 0" term adds nothing; it only draws a fresh roll first. Strength 90 with both
			// remainders 0 gives 50*100*24/(80*39) = 38.
			this.strength 	= strength <= 50 ?
				50 :
				( ( roll = rng.nextInt() ) & 0 ) + ( strength - 40 ) * 100 * ( roll % 6 + 24 ) / ( 80 * ( ( roll = rng.nextInt() ) % 3 + 39 ) );
			this.luck 		= hiLuck <= 50 ?
				50 :
				( ( roll = rng.nextInt() ) & 0 ) + ( hiLuck - 40 ) * 100 * ( roll % 6 + 24 ) / ( 80 * ( ( roll = rng.nextInt() ) % 3 + 39 ) );
			defense = 90;
			this.agility	= 25;
		}
		
		// Weights 40/40/20, then /10: strength 50, luck 50, defense 90 gives 58, then 5.
		rating = this.strength * 4 / 10 + luck * 4 / 10 + defense * 2 / 10;
		rating /= 10;
	}
	
	public final int rollDamage()
	{
		roll = rng.nextInt();
		roll = Math.abs( roll ) + 90;
		// agility must be nonzero, or the modulo throws ArithmeticException.
		damage = rating * rating * ( roll % ( agility * 3 ) );
		return damage;
	}
}
