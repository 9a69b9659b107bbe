// Stands in for the generator platform's Java model library.
package com.gs.gapp.library.converter;

import com.gs.gapp.metamodel.java.JavaArrayType;
import com.gs.gapp.metamodel.java.JavaBaseClass;
import com.gs.gapp.metamodel.java.JavaClass;
import com.gs.gapp.metamodel.java.JavaField;
import com.gs.gapp.metamodel.java.JavaMethod;
import com.gs.gapp.metamodel.java.JavaParameterizedType;
import com.gs.gapp.metamodel.java.JavaTypeI;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates fields, accessors and constructors in a Java model. The model records no modifiers of
 * members: what the method names say (private, public, static final) is left to the generator.
 */
public class JavaModelElementCreator {

	public JavaField createPrivateField(JavaTypeI type, String name, JavaBaseClass owner) {
		final JavaField field = new JavaField(name, type, owner);
		owner.getFields().add(field);
		return field;
	}

	public JavaTypeI getArrayType(JavaTypeI type, int dimensions) {
		return new JavaArrayType(type, dimensions);
	}

	public void createGetter(JavaField field) {
		this.createMethod(field, "get", field.getJavaType());
	}

	public void createSetter(JavaField field) {
		this.createMethod(field, "set", null, field.getJavaType());
	}

	/**
	 * addX, taking one element of the field's collection.
	 */
	public void createAdder(JavaField field) {
		this.createMethod(field, "add", null, this.getElementType(field));
	}

	public void createRemover(JavaField field) {
		this.createMethod(field, "remove", null, this.getElementType(field));
	}

	/**
	 * A constructor with one parameter per field, in the order given.
	 */
	public void createPublicConstructor(JavaClass javaClass, JavaField... fields) {
		final List<JavaTypeI> parameterTypes = new ArrayList<>();
		for (JavaField field : fields) {
			parameterTypes.add(field.getJavaType());
		}
		javaClass.getConstructors().add(new JavaMethod(javaClass.getName(), null, parameterTypes));
	}

	public void createPublicNoArgsConstructor(JavaClass javaClass) {
		this.createPublicConstructor(javaClass);
	}

	public void createSerialVersionUIDField(JavaClass javaClass) {
		this.createPrivateField(vd.predef.java.lang.Long.getPrimitiveType(), "serialVersionUID", javaClass);
	}

	private void createMethod(JavaField field, String prefix, JavaTypeI returnType, JavaTypeI... parameterTypes) {
		final String name = prefix + Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1);
		field.getOwner().getMethods().add(new JavaMethod(name, returnType, List.of(parameterTypes)));
	}

	private JavaTypeI getElementType(JavaField field) {
		return field.getJavaType() instanceof JavaParameterizedType
				? ((JavaParameterizedType) field.getJavaType()).getTypeArgument() : field.getJavaType();
	}
}
