/*
 * Holds two possibly null Integer values, exposed both as public fields and through getters.
 */
package survey.model;

public class IntegerPair {
	public Integer first;
	public Integer second;
	
	public IntegerPair(Integer first, Integer second){
		this.first = first;
		this.second = second;
	}
	
	// Getters
	public Integer getFirst() {
		return first;
	}
	public Integer getSecond() {
		return second;
	}
}
