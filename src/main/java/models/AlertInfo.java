package models;

import java.io.Serializable;

/**
 * Message adressé au joueur, affiché dans l'infobulle
 */
public class AlertInfo implements Serializable {

	private static final long serialVersionUID = -7421880365329113410L;

	private String info;

	public AlertInfo(String info) {
		this.info = info;
	}

	public String getInfo() {
		return info;
	}
}
