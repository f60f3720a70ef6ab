/*
 * Wraps the Reader in a BufferedReader and reads one line per call; every failure becomes the same
 * CommandReadException, with no cause kept.
 */
package it.melrotra.pd2.lab6;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads numeric commands, one integer a line.
 */
public class InputConsole {
	
	private BufferedReader input;
	
	public InputConsole(Reader input) {
		this.input = new BufferedReader(input);
	}
	
	public int getNextCommand() throws CommandReadException {
		try {
			String line = this.input.readLine();
			if(line == null)
				throw new CommandReadException();
			// Trimming lets " 7 " give 7, but a blank line still fails to parse.
			return Integer.parseInt(line.trim());
		} catch (IOException e) {
			throw new CommandReadException();
		} catch (NumberFormatException e) {
			throw new CommandReadException();
		}
	}

}
