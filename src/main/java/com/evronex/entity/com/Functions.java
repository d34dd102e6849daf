/*
 * Bmob object pairing a name with a status string. Equality and hashing look only at the name. Two
 * instances with the same name but different status therefore count as equal and collide in sets
 * and maps. The only constructor requires the name.
 */
package com.evronex.entity.com;

import cn.bmob.v3.BmobObject;

public class Functions extends BmobObject {

	private static final long serialVersionUID = -1025107346199463076L;
	private String name;
	private String status;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public Functions(String name) {
		super();
		this.name = name;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null name hashes to 31*1+0 = 31, matching equals, which treats two null names as
		// equal.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Functions other = (Functions) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
