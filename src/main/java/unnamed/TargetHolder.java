/*
 * Holds one required ChequeDataSource; a null target throws NullPointerException at construction.
 */
package unnamed;

public final class TargetHolder {
	
	public final ChequeDataSource target;
	public TargetHolder(ChequeDataSource target) {
		target.getClass();
		this.target = target;
	}
}
