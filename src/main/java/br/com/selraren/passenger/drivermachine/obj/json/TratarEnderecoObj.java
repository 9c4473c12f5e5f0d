/*
 * The address to save is transient input. response is the non-transient field a serialized copy
 * keeps. Both share the MeuEnderecoObj type.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

/**
 * Saves one of the client's addresses: an empty id inserts it, the reply gives its id.
 */
public class TratarEnderecoObj extends DefaultObj {
	private static final long serialVersionUID = -4926203887016317264L;

	private transient String user_id;
	private transient MeuEnderecoObj endereco;
	private MeuEnderecoObj response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public MeuEnderecoObj getEndereco() {
		return endereco;
	}

	public void setEndereco(MeuEnderecoObj endereco) {
		this.endereco = endereco;
	}

	public MeuEnderecoObj getResponse() {
		return response;
	}

	/**
	 * Adds no fields to EnderecoJson, only its own serialVersionUID.
	 */
	public static class MeuEnderecoObj extends ListaEnderecosObj.EnderecoJson {
		private static final long serialVersionUID = -5128763790357432096L;
	}
}
