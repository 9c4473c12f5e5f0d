/*
 * Adds no members; all its state and behavior come from DefaultObj.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

public class ModeloObj extends DefaultObj {
}
