package com.gs.gapp.converter.basic.java;

import org.jenerateit.modelconverter.ModelConverterProviderI;
import org.osgi.service.component.ComponentContext;
import org.osgi.service.log.LogService;

/**
 * Abstract base class for all converter providers that target Java and are used
 * within the OSGi environment. 
 * 
 */
public abstract class AbstractJavaConverterProvider implements ModelConverterProviderI {

	
	private LogService log;

	
	public void addLogService(LogService log) {
		this.log = log;
	}

	/**
	 * Clears the reference whatever service is passed; every log call is null-guarded, so logging
	 * stops until another service is added.
	 */
	public void removeLogService(LogService log) {
		this.log = null;
	}

	
	/**
	 * Logs only while a log service is bound.
	 */
	public void startup(ComponentContext context) {
		if (this.log != null) this.log.log(LogService.LOG_INFO, "startup of " + getClass().getSimpleName());
	}

	public void shutdown(ComponentContext context) {
		if (this.log != null) this.log.log(LogService.LOG_INFO, "shutdown of " + getClass().getSimpleName());
	}


}
