package it.melrotra.pd2.WF.Random;

/**
* This exception is thrown when Names is asked for a new name after its limit
* of names has been passed.
*/
@SuppressWarnings("serial")
public class NameSpaceExceededException extends Exception {

}
