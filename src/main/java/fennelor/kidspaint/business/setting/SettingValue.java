/*
 * Serializable holder for one setting, stored as a string with a getter and setter.
 */
package fennelor.kidspaint.business.setting;

import java.io.Serializable;

public class SettingValue implements Serializable {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
