/*
 * Serializable item model with public fields for name, location, budget, status and two flags,
 * plus getters for three of them and a budget setter.
 */
package app.model;

import java.io.Serializable;

public class InfoBean implements Serializable {

	public String name;
	public String location;
	public boolean enabled;
	public boolean checked;
	public int status;

	public String budget;

	public InfoBean() {
	}

	public String getName() {
		return name;
	}

	public String getBudget() {
		return budget;
	}

	public String getLocation() {
		return location;
	}

	public void setBudget(String budget) {
		this.budget = budget;
	}
}
