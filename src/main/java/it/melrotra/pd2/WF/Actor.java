/*
 * Holds a name and a role, both set by the constructor, with no way to change them afterwards.
 */
package it.melrotra.pd2.WF;

/**
 * A person who can take an action in charge, in the role named.
 */
public class Actor {
	
	private String name;
	private String role;
	
	public Actor(String name, String role) {
		this.name = name;
		this.role = role;
	}
	
	public String getName() {
		return this.name;
	}
	
	public String getRole() {
		return this.role;
	}

}
