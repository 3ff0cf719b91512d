/*
 * Holds an integer code with its text label, exposed through final getters.
 */
package app.ui.base;

import ucc.ucb.ua2.ui.BaseModel2;

public class CodeLabel extends BaseModel2 {

	public int code;
	public String label;

	public final String getLabel() {

		return label;
	}

	public final int getCode() {

		return code;
	}
}
