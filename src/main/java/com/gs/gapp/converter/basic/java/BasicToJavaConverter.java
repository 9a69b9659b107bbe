/*
 * Converts a basic model into a Java model by adding element converters for enumerations,
 * exception types, complex types, namespaces, fields and primitive types to those inherited from
 * the analytics base. Two primitive-type maps share the same basic primitive types as keys and are
 * filled together on first use, which lets callers translate between Java primitives and their
 * wrappers in either direction. Packages are resolved through the model element cache, one package
 * per dot-separated namespace segment, reusing any already cached. Until onInitOptions has run,
 * getConverterOptions returns null.
 */
package com.gs.gapp.converter.basic.java;

import com.gs.gapp.converter.analytics.AbstractAnalyticsConverter;
import com.gs.gapp.library.converter.JavaModelElementCreator;
import com.gs.gapp.metamodel.basic.Model;
import com.gs.gapp.metamodel.basic.ModelElementCache;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.Namespace;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveTypeEnum;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.java.JavaConstant;
import com.gs.gapp.metamodel.java.JavaPackage;
import com.gs.gapp.metamodel.java.JavaTypeI;
import com.gs.gapp.metamodel.product.Capability;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterException;

import vd.predef.java.math.BigDecimal;
import vd.predef.java.util.Date;

/**
 * Converts a basic model to a Java model.
 * 
 */
public class BasicToJavaConverter extends AbstractAnalyticsConverter {
	
	// helper for the creation of Java model elements
	private final JavaModelElementCreator javaModelElementCreator;

	/**
	 * Both maps get the same keys in the same loop, so a key found in one always has a partner in
	 * the other. LinkedHashMap keeps enum declaration order, and the reverse lookups scan in that
	 * order.
	 */
	private final Map<PrimitiveType, JavaTypeI> primitiveTypeMapping = new LinkedHashMap<PrimitiveType, JavaTypeI>();
	private final Map<PrimitiveType, JavaTypeI> primitiveTypeWrapperMapping = new LinkedHashMap<PrimitiveType, JavaTypeI>();
	
	private BasicToJavaConverterOptions converterOptions;
	

	/**
	 * The base receives a fresh ModelElementCache, which getOrCreateJavaPackage later queries and
	 * fills.
	 */
	public BasicToJavaConverter() {
		super(new ModelElementCache());

		// initialize the JavaModelElementCreator
		this.javaModelElementCreator = new JavaModelElementCreator();
	}

	protected void onInitOptions() {
		this.converterOptions = new BasicToJavaConverterOptions(this.getOptions());
	}

	public JavaModelElementCreator getJavaModelElementCreator() {
		return this.javaModelElementCreator;
	}

	@Override
	protected List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters() {
		// The inherited converters come first, and these are appended after them.
		List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> result = super.onGetAllModelElementConverters();
		
		result.add(new EnumerationToJavaEnumerationConverter(this));
		result.add(new ExceptionTypeToJavaClassConverter(this));
		result.add(new ComplexTypeToJavaClassConverter(this));
		result.add(new NamespaceToJavaPackageConverter(this));
		result.add(new FieldToJavaFieldConverter(this, true, true, true));
		result.add(new PrimitiveTypeToJavaTypeConverter(this, false, true, true));
		result.add(new PrimitiveTypeToJavaWrapperTypeConverter(this, false, true, true));
		
		return result;
	}
	
	/**
	 * Get the Java wrapper type for the given Java primitive type
	 */
	public JavaTypeI getPrimitiveTypeWrapper(JavaTypeI primitiveJavaType) {
		
		if (primitiveJavaType == null) {
			throw new NullPointerException("parameter 'primitiveJavaType' must not be null");
		} else if (!primitiveJavaType.isPrimitive()) {
			throw new IllegalArgumentException("value for the parameter 'primitiveJavaType' is not a primitive type:" + primitiveJavaType);
		} else {
			final Map<PrimitiveType, JavaTypeI> primitiveTypeMappingForWrappers = getPrimitiveTypeMapping(true);
			final Map<PrimitiveType, JavaTypeI> primitiveTypeMappingForPrimitives = getPrimitiveTypeMapping(false);

			JavaTypeI primitiveTypeWrapper = null;
			// Reverse lookup by identity, not equals: find the basic type whose primitive Java
			// type is this exact instance, then take that key's wrapper. Several basic types share
			// a Java type, such as UINT8 and SINT16 both mapping to short, so the first match in
			// enum order wins. Each such pair also shares a wrapper, so the result is the same,
			// e.g. short gives Short.
			for (PrimitiveType aPrimitiveType : primitiveTypeMappingForPrimitives.keySet()) {
				if (primitiveTypeMappingForPrimitives.get(aPrimitiveType) == primitiveJavaType) {
					primitiveTypeWrapper = primitiveTypeMappingForWrappers.get(aPrimitiveType);
					break;
				}
			}
			
			// Reached when no primitive-map entry is the identical instance.
			if (primitiveTypeWrapper == null) {
				throw new ModelConverterException("failed to find a Java wrapper type for the given primitive type '" + primitiveJavaType + "'");
			} 
			
			return primitiveTypeWrapper;
		}
	}

	public JavaTypeI getPrimitiveForPrimitiveTypeWrapper(JavaTypeI primitiveJavaTypeWrapper) {
		if (primitiveJavaTypeWrapper == null) {
			throw new NullPointerException("parameter 'primitiveJavaTypeWrapper' must not be null");
		} else if (primitiveJavaTypeWrapper.isPrimitive()) {
			throw new IllegalArgumentException("value for the parameter 'primitiveJavaTypeWrapper' already is a primitive type:" + primitiveJavaTypeWrapper);
		} else {
			final Map<PrimitiveType, JavaTypeI> primitiveTypeMappingForWrappers = getPrimitiveTypeMapping(true);
			final Map<PrimitiveType, JavaTypeI> primitiveTypeMappingForPrimitives = getPrimitiveTypeMapping(false);

			JavaTypeI primitiveType = null;
			// Mirror of the lookup above. For keys like STRING, both maps hold the type returned
			// by String.getType(), so a match there yields the primitive-map entry for that same
			// key.
			for (PrimitiveType aPrimitiveType : primitiveTypeMappingForWrappers.keySet()) {
				if (primitiveTypeMappingForWrappers.get(aPrimitiveType) == primitiveJavaTypeWrapper) {
					primitiveType = primitiveTypeMappingForPrimitives.get(aPrimitiveType);
					break;
				}
			}
			
			if (primitiveType == null) {
				throw new ModelConverterException("failed to find a Java primitive type for the given Java wrapper type '" + primitiveJavaTypeWrapper + "'");
			} 
			
			return primitiveType;
		}
	}
	
	public Map<PrimitiveType, JavaTypeI> getPrimitiveTypeMapping(boolean useWrapperClass) {
		// Only the primitive map's size guards the fill, since both maps are always populated in
		// the same pass.
		if (this.primitiveTypeMapping.size() == 0) {
			for (PrimitiveTypeEnum primitiveTypeEnum : PrimitiveTypeEnum.values()) {
				final PrimitiveType primitiveType = primitiveTypeEnum.getPrimitiveType();

				// Java has no unsigned integers, so each unsigned type widens to the next larger
				// signed type: UINT8 to short, UINT16 to int, UINT32 to long, and UINT64 to
				// BigDecimal. UINT1 becomes boolean and FLOAT16 becomes float.
				switch (primitiveTypeEnum) {
				case UINT1:
					this.primitiveTypeMapping.put(primitiveType, vd.predef.java.lang.Boolean.getPrimitiveType());
					this.primitiveTypeWrapperMapping.put(primitiveType, vd.predef.java.lang.Boolean.getType());
					break;
				case UINT8:
				case SINT16:
					this.primitiveTypeMapping.put(primitiveType, vd.predef.java.lang.Short.getPrimitiveType());
					this.primitiveTypeWrapperMapping.put(primitiveType, vd.predef.java.lang.Short.getType());
					break;
				case SINT8:
					this.primitiveTypeMapping.put(primitiveType, vd.predef.java.lang.Byte.getPrimitiveType());
					this.primitiveTypeWrapperMapping.put(primitiveType, vd.predef.java.lang.Byte.getType());
					break;
				case UINT16:
				case SINT32:
					this.primitiveTypeMapping.put(primitiveType, vd.predef.java.lang.Integer.getPrimitiveType());
					this.primitiveTypeWrapperMapping.put(primitiveType, vd.predef.java.lang.Integer.getType());
					break;
				case UINT32:
				case SINT64:
					this.primitiveTypeMapping.put(primitiveType, vd.predef.java.lang.Long.getPrimitiveType());
					this.primitiveTypeWrapperMapping.put(primitiveType, vd.predef.java.lang.Long.getType());
					break;
				case UINT64:
				case UINT128:
				case SINT128:
				case FLOAT128:
					// Java has no primitive for these sizes, so the same object type goes into
					// both maps.
					this.primitiveTypeMapping.put(primitiveType, BigDecimal.getType());
					this.primitiveTypeWrapperMapping.put(primitiveType, BigDecimal.getType());
					break;
				case FLOAT16:
				case FLOAT32:
					this.primitiveTypeMapping.put(primitiveType, vd.predef.java.lang.Float.getPrimitiveType());
					this.primitiveTypeWrapperMapping.put(primitiveType, vd.predef.java.lang.Float.getType());
					break;
				case FLOAT64:
					this.primitiveTypeMapping.put(primitiveType, vd.predef.java.lang.Double.getPrimitiveType());
					this.primitiveTypeWrapperMapping.put(primitiveType, vd.predef.java.lang.Double.getType());
					break;
				case CHARACTER:
					this.primitiveTypeMapping.put(primitiveType, vd.predef.java.lang.Character.getPrimitiveType());
					this.primitiveTypeWrapperMapping.put(primitiveType, vd.predef.java.lang.Character.getType());
					break;
				case STRING:
					this.primitiveTypeMapping.put(primitiveType, vd.predef.java.lang.String.getType());
					this.primitiveTypeWrapperMapping.put(primitiveType, vd.predef.java.lang.String.getType());
					break;
				case DATE:
				case TIME:
				case DATETIME:
					this.primitiveTypeMapping.put(primitiveType, Date.getType());
					this.primitiveTypeWrapperMapping.put(primitiveType, Date.getType());
					break;
				// A PrimitiveTypeEnum constant without a case here aborts the fill with this
				// exception on the first call.
				default:
					throw new RuntimeException("unhandled primitive type found during conversion from basic model to Java model:" +
								primitiveTypeEnum.toString());
				}
			}
		}
		
		return (useWrapperClass ? this.primitiveTypeWrapperMapping : this.primitiveTypeMapping);
	}
	
	public JavaPackage getOrCreateJavaPackage(Namespace namespace) {
		JavaPackage resultingModelElement = null;
		
		// The regex character class splits on a literal dot. Tracing "a.b.c": "a" is looked up
		// under the default namespace name, "b" under "a", and "c" under "a.b". Each new package
		// gets the previous segment's package as its parent, and the innermost package is
		// returned.
		final String[] packageNameParts = namespace.getName().split("[.]");
		
		StringBuilder javaNamespace = new StringBuilder();
		for (String packageNamePart : packageNameParts) {
			final JavaPackage javaPackageFromCache = (JavaPackage) this.getModelElementCache().findModelElement(packageNamePart,
					(javaNamespace.length() == 0 ? JavaConstant.DEFAULT_NAMESPACE.getName() : javaNamespace.toString()), JavaPackage.class);
			
			// Only newly created packages are registered in the cache and get the namespace as
			// their originating element. A cached segment is reused as-is, and later new segments
			// are parented to it.
			if (javaPackageFromCache == null) {
				resultingModelElement = new JavaPackage(packageNamePart, resultingModelElement);
				this.addModelElement(resultingModelElement, 
						(javaNamespace.length() == 0 ? JavaConstant.DEFAULT_NAMESPACE.getName() : javaNamespace.toString()));
				resultingModelElement.setOriginatingElement(namespace);
			} else {
				resultingModelElement = javaPackageFromCache;
			}

			// The dot is added only between segments, so the lookup key for the next segment is
			// the dotted path so far.
			if (javaNamespace.length() > 0) {
				javaNamespace.append(".");
			}
			javaNamespace.append(packageNamePart);
		}
		
		return resultingModelElement;
	}

	/**
	 * A null name returns the given package itself. Otherwise an owned package with that name is
	 * reused, or a new one is created and registered under the parent's dotted qualified name. If
	 * a subclass supplies an additional name that differs from the requested one, the method
	 * descends one more level. For example, with an additional name "x", requesting "dto" yields
	 * pkg.dto.x, while requesting "x" yields only pkg.x. The recursion ends because the nested
	 * call passes the additional name itself.
	 */
	public JavaPackage getOrCreateSubpackage(JavaPackage javaPackage, String nameOfSubpackage) {
		JavaPackage result = null;
		if (nameOfSubpackage != null) {
			for (JavaPackage ownedPackage : javaPackage.getOwnedPackages()) {
				if (ownedPackage.getName().equals(nameOfSubpackage)) {
					result = ownedPackage;
					break;
				}
			}
			if (result == null) {
				result = new JavaPackage(nameOfSubpackage, javaPackage);
				this.addModelElement(result, javaPackage.getQualifiedName("."));
			}
		} else {
			result = javaPackage;
		}
		
		final String additionalSubpackageName = getAdditionalSubpackageName();
		if (additionalSubpackageName != null && !additionalSubpackageName.equals(nameOfSubpackage)) {
			result = getOrCreateSubpackage(result, additionalSubpackageName);
		}
		
		return result;
	}

	/**
	 * Hook that returns null here, so no extra package level is added unless a subclass overrides
	 * it.
	 */
	protected String getAdditionalSubpackageName() {
		return null;
	}
	
	/**
	 * @return the converterOptions
	 */
	public BasicToJavaConverterOptions getConverterOptions() {
		return converterOptions;
	}
	
	/**
	 * Returns the capability context of this converter.
	 */
	public Capability getCapabilityContext() {
		// The current model is not searched itself; the search starts from the model it originated
		// from.
		return getCapabilityContext(getModel());
	}
	
	/**
	 * Walks up the chain of originating models and returns a capability from the nearest one that
	 * has any. If that model holds several, the set's iteration order decides which one is
	 * returned. The result is null once a model has no originating model.
	 */
	private Capability getCapabilityContext(Model model) {
		Model originatingModel = model.getOriginatingElement(Model.class);
		if (originatingModel == null) {
			return null;
		} else {
			Set<Capability> capabilities = originatingModel.getElements(Capability.class);
			if (capabilities == null || capabilities.size() == 0) {
				return getCapabilityContext(originatingModel);
			}
			return capabilities.iterator().next();
		}
	}
}
