package it.melrotra.pd2.lab6;

/**
* This exception is thrown when the next command cannot be read: the input
* has ended, its line is not an integer, or reading it failed.
*/
@SuppressWarnings("serial")
public class CommandReadException extends Exception {

}
