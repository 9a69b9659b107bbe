/*
 * Exercises the basic-to-Java converter end to end: each test builds basic model elements, runs
 * them through a converter taken from the provider, and checks the Java model it returns by
 * looking elements up by name. The convert helper keeps the converter of its latest run in a
 * field, so a test can read that converter's options or capability context right after the call.
 * Tests sharing the static MODULE put their types in the "com.example.shop" namespace. Other tests
 * call the provider's logging, the primitive and wrapper lookups and package creation directly.
 */
package com.gs.gapp.converter.basic.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveTypeEnum;
import com.gs.gapp.metamodel.java.JavaBaseClass;
import com.gs.gapp.metamodel.java.JavaClass;
import com.gs.gapp.metamodel.java.JavaEnumeration;
import com.gs.gapp.metamodel.java.JavaField;
import com.gs.gapp.metamodel.java.JavaMethod;
import com.gs.gapp.metamodel.java.JavaPackage;
import com.gs.gapp.metamodel.java.enums.UnitTestProvider;
import com.gs.gapp.metamodel.product.Capability;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.jenerateit.modelconverter.ModelConverterException;
import org.jenerateit.modelconverter.ModelConverterOptions;
import org.junit.jupiter.api.Test;
import org.osgi.service.log.LogService;

class BasicToJavaConverterTest {

	/**
	 * Shared by every test that uses inModule; its namespace name is the package name that the
	 * assertions expect.
	 */
	private static final Module MODULE = new Module("shop", new Namespace("com.example.shop"));
	private static final PrimitiveType SINT32 = PrimitiveTypeEnum.SINT32.getPrimitiveType();

	/**
	 * Replaced on each convert call, so it always refers to the converter of the most recent run.
	 */
	private BasicToJavaConverter converter;

	/** Converts the elements with the options given as name, value pairs, as the host does. */
	private Set<Object> convert(List<?> elements, String... options) {
		// Options come as a flat name, value, name, value list; an odd count makes options[i + 1]
		// throw ArrayIndexOutOfBoundsException.
		final ModelConverterOptions modelConverterOptions = new ModelConverterOptions();
		for (int i = 0; i < options.length; i += 2) {
			modelConverterOptions.set(options[i], options[i + 1]);
		}
		// A new converter is taken for every call, so two conversions in one test share no cache
		// or result.
		this.converter = (BasicToJavaConverter) new BasicToJavaConverterProvider().getModelConverter();
		return this.converter.convert(elements, modelConverterOptions);
	}

	/**
	 * Returns the same element so that it can be built and placed in the module in one expression.
	 */
	private static <T extends ModelElement> T inModule(T element) {
		element.setModule(MODULE);
		return element;
	}

	/**
	 * The field is added to its owner at once, so fields keep the order of these calls, which the
	 * name-order assertions rely on.
	 */
	private static Field field(ComplexType owner, String name, com.gs.gapp.metamodel.basic.typesystem.Type type) {
		final Field field = new Field(name, type);
		owner.addField(field);
		return field;
	}

	private static JavaClass javaClass(Set<Object> result, String name) {
		// When no class of that name exists, orElseThrow fails the test with
		// NoSuchElementException, for example when an exception class is looked up without its
		// expected suffix.
		return (JavaClass) result.stream().filter(e -> e instanceof JavaClass && ((JavaClass) e).getName().equals(name)).findFirst().orElseThrow();
	}

	private static JavaField javaField(JavaBaseClass owner, String name) {
		return owner.getFields().stream().filter(f -> f.getName().equals(name)).findFirst().orElseThrow();
	}

	/**
	 * Keeps list order, so comparing with List.of checks order as well as content.
	 */
	private static List<String> names(List<? extends ModelElement> elements) {
		return elements.stream().map(ModelElement::getName).collect(Collectors.toList());
	}

	@Test
	void providerLogsStartupAndShutdownOnlyWhileALogServiceIsBound() {
		final List<Object> entries = new ArrayList<>();
		// The proxy records the argument array of every LogService call as a list, so level and
		// message can be compared without a real log service; returning null suits the void log
		// methods.
		final LogService log = (LogService) Proxy.newProxyInstance(LogService.class.getClassLoader(), new Class<?>[] { LogService.class },
				(proxy, method, arguments) -> {
					entries.add(Arrays.asList(arguments));
					return null;
				});
		final BasicToJavaConverterProvider provider = new BasicToJavaConverterProvider();
		provider.addLogService(log);
		provider.startup(null);
		provider.shutdown(null);
		// Exactly two entries are expected: one for startup and one for shutdown, both at
		// LOG_INFO.
		assertEquals(List.of(List.of(LogService.LOG_INFO, "startup of BasicToJavaConverterProvider"),
				List.of(LogService.LOG_INFO, "shutdown of BasicToJavaConverterProvider")), entries);

		// After the service is removed, a further startup must log nothing, so the count stays at
		// 2.
		provider.removeLogService(log);
		provider.startup(null);
		assertEquals(2, entries.size());
	}

	@Test
	void eachRequestGetsAFreshConverter() {
		final BasicToJavaConverterProvider provider = new BasicToJavaConverterProvider();
		assertNotSame(provider.getModelConverter(), provider.getModelConverter());

		// Two runs on equal input: distinct packages and disjoint result sets show that nothing
		// from the first run appears in the second.
		final Set<Object> first = this.convert(List.of(inModule(new ComplexType("Order"))));
		final Set<Object> second = this.convert(List.of(inModule(new ComplexType("Order"))));
		assertNotSame(javaClass(first, "Order").getJavaPackage(), javaClass(second, "Order").getJavaPackage());
		assertTrue(first.stream().noneMatch(second::contains));
	}

	@Test
	void complexTypeBecomesClassWithAccessorsConstructorsAndParent() {
		final ComplexType party = inModule(new ComplexType("Party"));
		party.setAbstractType(true);
		// The field is named "Id" but "id" is expected below, so the first letter of a field name
		// is lower-cased.
		field(party, "Id", PrimitiveTypeEnum.SINT64.getPrimitiveType()).setReadOnly(true);
		field(party, "note", PrimitiveTypeEnum.STRING.getPrimitiveType());
		field(party, "name", PrimitiveTypeEnum.STRING.getPrimitiveType()).setReadOnly(true);
		// A cardinality of 3 is expected to become an array size of 3 on the Java field.
		field(party, "code", SINT32).setCardinality(3);
		final ComplexType customer = inModule(new ComplexType("Customer"));
		customer.setParent(party);

		// the child comes first, so its parent is only found once all types are created
		final Set<Object> result = this.convert(List.of(customer, party));
		final JavaClass javaParty = javaClass(result, "Party");
		final JavaClass javaCustomer = javaClass(result, "Customer");
		assertEquals("com.example.shop", javaParty.getJavaPackage().getQualifiedName("."));
		// The abstract Party adds Modifier.ABSTRACT to the same base value 4 that the concrete
		// Customer has.
		assertEquals(4 | java.lang.reflect.Modifier.ABSTRACT, javaParty.getModifiers());
		assertEquals(4, javaCustomer.getModifiers());
		assertSame(javaParty, javaCustomer.getParent());
		assertEquals(List.of("id", "note", "name", "code"), names(javaParty.getFields()));
		// Read-only fields get a getter only and the others a getter and a setter, in field order:
		// id gives getId, note gives getNote and setNote, name gives getName, and code gives
		// getCode and setCode.
		assertEquals(List.of("getId", "getNote", "setNote", "getName", "getCode", "setCode"), names(javaParty.getMethods()));
		// Party is expected to get one constructor taking the read-only fields' types in field
		// order (long for id, String for name) and then a no-args one; Customer, which has no
		// fields, gets no constructors.
		assertEquals(List.of(List.of(vd.predef.java.lang.Long.getPrimitiveType(), vd.predef.java.lang.String.getType()), List.of()),
				javaParty.getConstructors().stream().map(JavaMethod::getParameterTypes).collect(Collectors.toList()));
		assertTrue(javaCustomer.getConstructors().isEmpty());
		assertEquals(3, javaField(javaParty, "code").getArraySize());
	}

	@Test
	void fieldTypesFollowTheWrapperOptionAndTheCollectionType() {
		final ComplexType order = inModule(new ComplexType("Order"));
		field(order, "count", SINT32);
		// The wrapper option is set only on total, so total must become Integer while count stays
		// the primitive int.
		field(order, "total", SINT32).setOptionValue(JavaOptionEnum.OPTION_DEFINITION_USE_PRIMITIVE_TYPE_WRAPPER.getName(), true);
		final Field[] collections = { field(order, "lines", SINT32), field(order, "tags", SINT32), field(order, "sorted", SINT32), field(order, "codes", SINT32) };
		for (int i = 0; i < collections.length; i++) {
			// (i + 1) % 4 over ARRAY, LIST, SET, SORTED_SET gives lines LIST, tags SET and sorted
			// SORTED_SET; for codes, i = 3, so 4 % 4 = 0 selects ARRAY.
			collections[i].setCollectionType(CollectionType.values()[(i + 1) % 4]);
		}
		final Enumeration status = inModule(new Enumeration("Status"));
		field(order, "status", status);

		final JavaClass javaOrder = javaClass(this.convert(List.of(order, status)), "Order");
		assertSame(vd.predef.java.lang.Integer.getPrimitiveType(), javaField(javaOrder, "count").getJavaType());
		assertSame(vd.predef.java.lang.Integer.getType(), javaField(javaOrder, "total").getJavaType());
		assertEquals("com.example.shop.Status", javaField(javaOrder, "status").getJavaType().toString());
		// Each row holds a field name, its declared type and its initializer type; the array field
		// uses int[] for both.
		final String[][] declaredAndInitializerTypes = { { "lines", "java.util.List<int>", "java.util.ArrayList<int>" },
				{ "tags", "java.util.Set<int>", "java.util.HashSet<int>" }, { "sorted", "java.util.Set<int>", "java.util.TreeSet<int>" },
				{ "codes", "int[]", "int[]" } };
		for (String[] expected : declaredAndInitializerTypes) {
			final JavaField javaField = javaField(javaOrder, expected[0]);
			assertEquals(expected[1], javaField.getJavaType().toString());
			assertEquals(expected[2], javaField.getInitializerType().toString());
		}
		final List<String> methods = names(javaOrder.getMethods());
		// List and sorted-set fields get adders and removers, the list gets no setter, and the
		// array field gets a setter but no adder.
		assertTrue(methods.containsAll(List.of("addLines", "removeLines", "addSorted", "removeSorted", "setCodes")));
		assertTrue(!methods.contains("setLines") && !methods.contains("addCodes"));

		final ComplexType broken = inModule(new ComplexType("Broken"));
		// A missing field type and a primitive name with no Java mapping must both fail with
		// ModelConverterException.
		field(broken, "nothing", null);
		assertThrows(ModelConverterException.class, () -> this.convert(List.of(broken)));
		final ComplexType unmapped = inModule(new ComplexType("Unmapped"));
		field(unmapped, "odd", new PrimitiveType("uint256"));
		assertThrows(ModelConverterException.class, () -> this.convert(List.of(unmapped)));
	}

	@Test
	void exceptionTypeGetsSuffixDefaultParentAndSerialVersionUID() {
		final ExceptionType timeout = inModule(new ExceptionType("Timeout"));
		// "ParseEXCEPTION" keeps its name, while "Timeout" becomes "TimeoutException", so the
		// suffix check ignores case.
		final ExceptionType parse = inModule(new ExceptionType("ParseEXCEPTION"));
		parse.setParent(timeout);
		timeout.setAbstractType(true);

		Set<Object> result = this.convert(List.of(timeout, parse));
		final JavaClass javaTimeout = javaClass(result, "TimeoutException");
		assertEquals(4 | java.lang.reflect.Modifier.ABSTRACT, javaTimeout.getModifiers());
		// The root exception, which has no model parent, is expected to extend Exception; the
		// child extends the generated root, and each exception gets a primitive long
		// serialVersionUID.
		assertSame(vd.predef.java.lang.Exception.getType(), javaTimeout.getParent());
		assertSame(javaTimeout, javaClass(result, "ParseEXCEPTION").getParent());
		assertSame(vd.predef.java.lang.Long.getPrimitiveType(), javaField(javaTimeout, "serialVersionUID").getJavaType());

		// The same Timeout element is converted again by a fresh converter, and with checked
		// exceptions turned off its parent becomes RuntimeException.
		result = this.convert(List.of(timeout), BasicToJavaConverterOptions.OPTION_USE_CHECKED_EXCEPTION, "false");
		assertSame(vd.predef.java.lang.RuntimeException.getType(), javaClass(result, "TimeoutException").getParent());
	}

	@Test
	void enumerationBecomesEnumWithEntriesInOrder() {
		final Enumeration status = inModule(new Enumeration("Status"));
		status.addEnumerationEntry(new EnumerationEntry("OPEN"));
		final EnumerationEntry closed = new EnumerationEntry("CLOSED");
		// The entry body is expected on the Java entry unchanged, and entries keep their model
		// order.
		closed.setBody("{ }");
		status.addEnumerationEntry(closed);

		final JavaEnumeration javaStatus = (JavaEnumeration) this.convert(List.of(status)).stream()
				.filter(JavaEnumeration.class::isInstance).findFirst().orElseThrow();
		assertEquals(4, javaStatus.getModifiers());
		assertEquals(List.of("OPEN", "CLOSED"), names(javaStatus.getEntries()));
		assertEquals("{ }", javaStatus.getEntries().get(1).getBody());
	}

	@Test
	void namespaceBecomesNestedPackagesCreatedOnce() {
		final ComplexType first = new ComplexType("First");
		// Two modules whose namespaces have the same dotted name must share one Java package, and
		// every prefix of the name must appear once as its own package, outermost first.
		first.setModule(new Module("one", new Namespace("a.b.c")));
		final ComplexType second = new ComplexType("Second");
		second.setModule(new Module("two", new Namespace("a.b.c")));

		final Set<Object> result = this.convert(List.of(first, second));
		final JavaPackage javaPackage = javaClass(result, "First").getJavaPackage();
		assertSame(javaPackage, javaClass(result, "Second").getJavaPackage());
		assertEquals(List.of("a", "a.b", "a.b.c"), result.stream().filter(JavaPackage.class::isInstance)
				.map(p -> ((JavaPackage) p).getQualifiedName(".")).collect(Collectors.toList()));
	}

	@Test
	void unitTestProviderResolvesByLowerCasedNameAndFallsBackToJUnit() {
		// An empty element list is enough, because only the options are checked; "TestNG" in mixed
		// case resolves to TESTNG.
		this.convert(List.of(), BasicToJavaConverterOptions.OPTION_UNIT_TEST_PROVIDER, "TestNG");
		final BasicToJavaConverterOptions options = this.converter.getConverterOptions();
		assertEquals(UnitTestProvider.TESTNG, options.getUnitTestProvider());
		assertTrue(options.getOptionDefinitions().stream().anyMatch(d -> d.getName().equals("unit-test-provider")));

		// An unknown provider name such as "nunit" falls back to JUNIT.
		this.convert(List.of(), BasicToJavaConverterOptions.OPTION_UNIT_TEST_PROVIDER, "nunit");
		assertEquals(UnitTestProvider.JUNIT, this.converter.getConverterOptions().getUnitTestProvider());
	}

	@Test
	void primitiveAndWrapperLookups() {
		final BasicToJavaConverter converter = (BasicToJavaConverter) new BasicToJavaConverterProvider().getModelConverter();
		// UINT8 is mapped through the non-wrapper mapping (argument false) to a primitive whose
		// wrapper is Short; the reverse lookup must return short's primitive type.
		assertSame(vd.predef.java.lang.Short.getType(), converter.getPrimitiveTypeWrapper(
				converter.getPrimitiveTypeMapping(false).get(PrimitiveTypeEnum.UINT8.getPrimitiveType())));
		assertSame(vd.predef.java.lang.Short.getPrimitiveType(), converter.getPrimitiveForPrimitiveTypeWrapper(vd.predef.java.lang.Short.getType()));
		// A null argument must throw NullPointerException, and passing a wrapper where a primitive
		// is expected, or the reverse, must throw IllegalArgumentException.
		assertThrows(NullPointerException.class, () -> converter.getPrimitiveTypeWrapper(null));
		assertThrows(IllegalArgumentException.class, () -> converter.getPrimitiveTypeWrapper(vd.predef.java.lang.Short.getType()));
		assertThrows(IllegalArgumentException.class, () -> converter.getPrimitiveForPrimitiveTypeWrapper(vd.predef.java.lang.Short.getPrimitiveType()));
	}

	@Test
	void subpackagesAreReusedAndGetOneAdditionalLevel() {
		final BasicToJavaConverter converter = (BasicToJavaConverter) new BasicToJavaConverterProvider().getModelConverter();
		final JavaPackage base = converter.getOrCreateJavaPackage(new Namespace("a"));
		// Asking twice for "x" under the same base must return the same package, and a null name
		// returns the base itself.
		final JavaPackage sub = converter.getOrCreateSubpackage(base, "x");
		assertSame(sub, converter.getOrCreateSubpackage(base, "x"));
		assertSame(base, converter.getOrCreateSubpackage(base, null));

		// Overriding getAdditionalSubpackageName adds one more level under the subpackage, so a,
		// then x, then impl gives "a.x.impl".
		final BasicToJavaConverter withImpl = new BasicToJavaConverter() {
			@Override
			protected String getAdditionalSubpackageName() {
				return "impl";
			}
		};
		assertEquals("a.x.impl", withImpl.getOrCreateSubpackage(withImpl.getOrCreateJavaPackage(new Namespace("a")), "x").getQualifiedName("."));
	}

	@Test
	void capabilityContextComesFromTheModelsTheInputWasMadeFrom() {
		// The input's originating chain leads input to intermediate to origin; the expected
		// context is origin's "shop" capability, not the input's own "own" capability.
		final Model origin = new Model("origin");
		final Capability capability = new Capability("shop");
		origin.addElement(capability);
		final Model intermediate = new Model("intermediate");
		intermediate.setOriginatingElement(origin);
		final Model input = new Model("input");
		input.setOriginatingElement(intermediate);
		input.addElement(new Capability("own"));

		this.convert(List.of(input));
		assertSame(capability, this.converter.getCapabilityContext());
		// Origin holds a capability but has no originating model, so converting it directly is
		// expected to leave the capability context null.
		this.convert(List.of(origin));
		assertNull(this.converter.getCapabilityContext());
	}
}
