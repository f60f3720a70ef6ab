package it.melrotra.pd2.WF.Random;

/**
* This exception is thrown when a command is requested and the number pick by
* the user is outside the available range.
*/
@SuppressWarnings("serial")
public class InvalidChoiceException extends Exception {

}
