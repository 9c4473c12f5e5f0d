/*
 * Records a ride event from the passenger side. The user, client and ride ids are transient, so
 * Java serialization of this object keeps only the registro value. Every field is set and read
 * through plain accessors, with no checks and no defaults.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

public class RegistrarEventoCorridaPassageiroObj extends DefaultObj {
	private static final long serialVersionUID = 2266016390476981403L;

	private transient String user_id;
	private transient String cliente_id;
	private transient String id;
	private String registro;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getCliente_id() {
		return cliente_id;
	}

	public void setCliente_id(String cliente_id) {
		this.cliente_id = cliente_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRegistro() {
		return registro;
	}

	public void setRegistro(String registro) {
		this.registro = registro;
	}
}
