// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic.typesystem;

/**
 * The primitive types of the basic model, each with one shared PrimitiveType.
 */
public enum PrimitiveTypeEnum {

	UINT1, UINT8, UINT16, UINT32, UINT64, UINT128,
	SINT8, SINT16, SINT32, SINT64, SINT128,
	FLOAT16, FLOAT32, FLOAT64, FLOAT128,
	CHARACTER, STRING, DATE, TIME, DATETIME;

	private final PrimitiveType primitiveType = new PrimitiveType(this.name().toLowerCase());

	public PrimitiveType getPrimitiveType() {
		return this.primitiveType;
	}
}
