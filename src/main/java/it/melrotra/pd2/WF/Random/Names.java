/*
 * Draws random first-name and surname pairs without repeats, remembering every pair this instance
 * has returned; the shared Random makes the sequence depend on its seed.
 */
package it.melrotra.pd2.WF.Random;

import java.util.HashSet;
import java.util.Random;

public class Names {
	
	static final String[] names = {
		"Pippo",
		"Andrea",
		"Anreina",
		"Mario",
		"Clara",
		"Anna",
		"Sonia",
		"Marco",
		"Claudio",
		"Giovanni",
		"Claude",
		"Monica",
		"Elisabeth",
		"Carlo",
		"Matteo",
		"Francesco",
		"Francesca",
		"Caio",
		"Ludovico",
		"Giuseppe",
		"Mauro",
		"Maurizio",
		"Paolo",
		"Paola",
		"Carol",
		"Eva",
		"Marta",
		"Riccardo",
		"Alessia",
		"Enrica",
		"Pier Luigi",
		"Enrico Maria",
		"Maria",
		"Luigi",
		"Ascanio",
		"Geronimo",
		"John",
		"Diana" };
	
	static final String[] surnames = {
		"Rossi",
		"Bianchi",
		"Neri",
		"Verdi",
		"Garibaldi",
		"Manzoni",
		"Cadorna",
		"Minzoni",
		"Romani",
		"Milanesi",
		"Piacentini",
		"Vicentini",
		"Baresi",
		"De Palma",
		"De Vitis",
		"Perla",
		"Tasca",
		"Fornari",
		"Carpenteri",
		"Orafi",
		"Messina",
		"Castiglia",
		"Francese",
		"Balestrieri",
		"Carcieri",
		"Gastaldo",
		"Menegatti",
		"Fumagalli",
		"Trapani",
		"Pascal",
		"Eijk",
		"Silvestri",
		"Marini",
		"Laviola",
		"Lascarpa",
		"Lagiostra",
		"Lanfranco",
		"Lamarmora",
		"Prisco",
		"Tarasconi",
		"Piccoli",
		"Elkan",
		"Bianchi",
		"Baldo",
		"Di Crescenzo",
		"Del Santo",
		"Aziz",
		"Chemin",
		"Servini",
		"Perissino",
		"Gonzales",
		"Diana"};
	
	/**
	 * Every name returned so far; it blocks repeats and also measures how full the name space is.
	 */
	private HashSet<String> alreadyUsed;
	private Random random;
	
	public Names(Random random) {
		this.random = random;
		this.alreadyUsed = new HashSet<String>();
	}
	
	/**
	 * Throws NameSpaceExceededException once the used set passes the limit; otherwise it retries
	 * random pairs until one is unused, so retries grow as the set fills.
	 */
	public String extractNewName() throws NameSpaceExceededException {
		// 38 names times 52 surnames gives 1976, and 1976 * 0.8 = 1580.8, so this throws once more
		// than 1580 names have been drawn.
		if(alreadyUsed.size() > (names.length * surnames.length) * 0.8)
			throw new NameSpaceExceededException();
		String nuovo;
		
		do
			nuovo = names[random.nextInt(names.length)] + " " +
			surnames[random.nextInt(surnames.length)];
		while(alreadyUsed.contains(nuovo));
		
		// Recording the name here is what makes later calls avoid it.
		alreadyUsed.add(nuovo);
				
		return nuovo;
	}

}
