/*
 * The user, source ride and client ids are transient inputs. response is the only field that a
 * serialized copy carries. It reuses DetalhesCorrida, the same reply type that
 * DetalhesCorridaClienteObj and SolicitarTaxiObj use.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

/**
 * A new ride request copied from an existing one (id); the reply is the new ride.
 */
public class SolicitarTaxiNovamenteObj extends DefaultObj {
	private static final long serialVersionUID = -216498357740386112L;

	private transient String user_id;
	private transient String id;
	private transient String cliente_id;
	/**
	 * There is no setter, so within this class it stays null until a reply is read into it.
	 */
	private DetalhesCorridaClienteObj.DetalhesCorrida response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCliente_id() {
		return cliente_id;
	}

	public void setCliente_id(String cliente_id) {
		this.cliente_id = cliente_id;
	}

	public DetalhesCorridaClienteObj.DetalhesCorrida getResponse() {
		return response;
	}
}
