// Stands in for the generator platform's host: it loads the converter provider and converts a sample model.
package org.jenerateit.host;

import com.gs.gapp.converter.basic.java.BasicToJavaConverterProvider;
import com.gs.gapp.dsl.java.JavaOptionEnum;
import com.gs.gapp.metamodel.basic.Model;
import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.basic.Namespace;
import com.gs.gapp.metamodel.basic.typesystem.CollectionType;
import com.gs.gapp.metamodel.basic.typesystem.ComplexType;
import com.gs.gapp.metamodel.basic.typesystem.Enumeration;
import com.gs.gapp.metamodel.basic.typesystem.EnumerationEntry;
import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveTypeEnum;
import com.gs.gapp.metamodel.basic.typesystem.Type;
import com.gs.gapp.metamodel.java.JavaBaseClass;
import com.gs.gapp.metamodel.java.JavaClass;
import com.gs.gapp.metamodel.java.JavaEnumeration;
import com.gs.gapp.metamodel.java.JavaEnumerationEntry;
import com.gs.gapp.metamodel.java.JavaField;
import com.gs.gapp.metamodel.java.JavaMethod;
import com.gs.gapp.metamodel.java.JavaPackage;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.stream.Collectors;

import org.jenerateit.modelconverter.ModelConverterOptions;
import org.osgi.service.log.LogService;

/**
 * Does the host's part: binds a log service, starts the provider, converts a small basic model with
 * the options given as name=value arguments, prints the Java model and stops the provider. The
 * platform's code generator, which would write the Java model out, is not part of it.
 */
public final class GeneratorHost {

	public static void main(String[] args) {
		// Unlike an OSGi log service, which records each entry with its level and any exception,
		// this proxy only prints the String arguments of a call and returns null, so levels and
		// exceptions are dropped.
		final LogService log = (LogService) Proxy.newProxyInstance(LogService.class.getClassLoader(), new Class<?>[] { LogService.class },
				(proxy, method, arguments) -> {
					for (Object argument : arguments) {
						if (argument instanceof String) {
							System.out.println("[log] " + argument);
						}
					}
					return null;
				});
		final BasicToJavaConverterProvider provider = new BasicToJavaConverterProvider();
		provider.addLogService(log);
		provider.startup(null);

		final ModelConverterOptions options = new ModelConverterOptions();
		for (String argument : args) {
			final String[] option = argument.split("=", 2);
			options.set(option[0], option.length > 1 ? option[1] : "");
		}
		for (Object element : provider.getModelConverter().convert(List.of(createModel()), options)) {
			if (element instanceof JavaPackage) {
				System.out.println("package " + ((JavaPackage) element).getQualifiedName("."));
			} else if (element instanceof JavaBaseClass) {
				print((JavaBaseClass) element);
			}
		}

		provider.shutdown(null);
		provider.removeLogService(log);
	}

	private static Model createModel() {
		final Module module = new Module("shop", new Namespace("com.example.shop"));
		final Enumeration status = new Enumeration("Status");
		status.addEnumerationEntry(new EnumerationEntry("OPEN"));
		final EnumerationEntry closed = new EnumerationEntry("CLOSED");
		closed.setBody("{ /* no more orders */ }");
		status.addEnumerationEntry(closed);

		final ComplexType party = new ComplexType("Party");
		party.setAbstractType(true);
		addField(party, "Id", PrimitiveTypeEnum.SINT64.getPrimitiveType()).setReadOnly(true);
		addField(party, "name", PrimitiveTypeEnum.STRING.getPrimitiveType()).setReadOnly(true);
		final ComplexType address = new ComplexType("Address");
		addField(address, "street", PrimitiveTypeEnum.STRING.getPrimitiveType());
		final ComplexType customer = new ComplexType("Customer");
		customer.setParent(party);
		addField(customer, "age", PrimitiveTypeEnum.SINT32.getPrimitiveType());
		addField(customer, "discount", PrimitiveTypeEnum.FLOAT64.getPrimitiveType())
				.setOptionValue(JavaOptionEnum.OPTION_DEFINITION_USE_PRIMITIVE_TYPE_WRAPPER.getName(), true);
		addField(customer, "emails", PrimitiveTypeEnum.STRING.getPrimitiveType()).setCollectionType(CollectionType.LIST);
		addField(customer, "tags", PrimitiveTypeEnum.STRING.getPrimitiveType()).setCollectionType(CollectionType.SORTED_SET);
		final Field scores = addField(customer, "scores", PrimitiveTypeEnum.UINT8.getPrimitiveType());
		scores.setCollectionType(CollectionType.ARRAY);
		scores.setCardinality(3);
		addField(customer, "address", address);
		addField(customer, "status", status);
		final ExceptionType orderFailed = new ExceptionType("OrderFailed");
		addField(orderFailed, "reason", PrimitiveTypeEnum.STRING.getPrimitiveType());

		final Model model = new Model("shop");
		for (ModelElement element : List.of(status, party, customer, address, orderFailed)) {
			element.setModule(module);
			model.addElement(element);
		}
		return model;
	}

	private static Field addField(ComplexType owner, String name, Type type) {
		final Field field = new Field(name, type);
		owner.addField(field);
		return field;
	}

	private static void print(JavaBaseClass javaType) {
		final boolean isClass = javaType instanceof JavaClass;
		System.out.println((isClass ? "class " : "enum ") + javaType + " modifiers=0x" + Integer.toHexString(javaType.getModifiers())
				+ (isClass ? " parent=" + ((JavaClass) javaType).getParent() : ""));
		for (JavaField field : javaType.getFields()) {
			System.out.println("  field " + field.getJavaType() + " " + field.getName() + " initializer=" + field.getInitializerType()
					+ " arraySize=" + field.getArraySize());
		}
		for (JavaMethod method : javaType.getMethods()) {
			System.out.println("  method " + (method.getReturnType() == null ? "void" : method.getReturnType()) + " " + method.getName()
					+ parameters(method));
		}
		if (isClass) {
			for (JavaMethod constructor : ((JavaClass) javaType).getConstructors()) {
				System.out.println("  constructor " + constructor.getName() + parameters(constructor));
			}
		} else {
			for (JavaEnumerationEntry entry : ((JavaEnumeration) javaType).getEntries()) {
				System.out.println("  entry " + entry.getName() + (entry.getBody() == null ? "" : " " + entry.getBody()));
			}
		}
	}

	private static String parameters(JavaMethod method) {
		return method.getParameterTypes().stream().map(String::valueOf).collect(Collectors.joining(", ", "(", ")"));
	}
}
