/*
 * Defines the error and warning statuses of the code-template component and the ways to create
 * them. A static initializer first registers the CodeTemplateOS resource bundle. It then registers
 * thirteen codes with OperationStatusRegistry, each built from CODEPREFIX, an underscore and a
 * running number, and stores the returned strings in the CODE_ constants. Statuses come either
 * from the static factory methods, which use a fixed severity and pass their arguments as message
 * parameters, or from CodeTemplateOSFactory, which looks the severity up in the registry by code.
 * getResourceBundleName names the same bundle that the initializer registers.
 */
package eb.tresos.codetemplate.generated.internal.operationstatus;

import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.lib2.util.IOperationStatusFactory;
import dreisoft.tresos.lib2.util.ResourceHandler;
import dreisoft.tresos.lib2.util.eclipse.OperationStatusRegistry;

import java.util.Date;

import org.eclipse.core.runtime.IStatus;

public class CodeTemplateOS extends APIOperationStatus {

	/**
	 * Shared prefix of every registered code; the char '_' and the int index are appended by
	 * string concatenation, so index 0 gives "CODETEMPLATE_0" and index 12 gives
	 * "CODETEMPLATE_12".
	 */
	public static final String CODEPREFIX = "CODETEMPLATE";
	/**
	 * These are blank finals: each holds whatever OperationStatusRegistry.register returns for its
	 * key, and each is assigned exactly once in the static block below, as Java requires for a
	 * static final without an initializer.
	 */
	public static final String CODE_INVALID_TEMPLATE_PATH;
	public static final String CODE_ERROR_GLOBBING_FILES;
	public static final String CODE_ERROR_WILDCARD_NOT_RESOLVED_TO_ONE_FILE;
	public static final String CODE_ERROR_NOT_EXISTING_FILE;
	public static final String CODE_ERROR_RELATIVE_PATH_CANNOT_BE_RESOLVED;
	public static final String CODE_ERROR_FILE_PATH_CANNOT_BE_EMPTY;
	public static final String CODE_OUTPUT_PATH_IS_NOT_FOLDER;
	public static final String CODE_TEMPLATE_CANNOT_READ;
	public static final String CODE_TEMPLATE_CANNOT_PROCESSED;
	public static final String CODE_OUTPUT_LOCATION_CANNOT_RESOLVED;
	public static final String CODE_MEMENTO_NOT_FOUND;
	public static final String CODE_TRESOS_PROJECT_NOT_FOUND;
	public static final String CODE_TEMPLATE_WITH_SAME_NAME_EXISTS;

	static {
		// The logical name given here must stay equal to the string returned by
		// getResourceBundleName, and it is registered before any status code is.
		ResourceHandler.registerResourceBundle("CodeTemplateOS",
				"eb.tresos.codetemplate.generated.internal.resources.CodeTemplateOS",
				CodeTemplateOS.class.getClassLoader());
		// Each call passes the class, the message key, the numbered code and the severity; indices
		// run 0 to 12 with no repeats, so each key gets its own code.
		CODE_INVALID_TEMPLATE_PATH = OperationStatusRegistry.register(CodeTemplateOS.class,
				"INVALID_TEMPLATE_PATH", CODEPREFIX + '_' + 0, IStatus.ERROR);
		CODE_ERROR_GLOBBING_FILES = OperationStatusRegistry.register(CodeTemplateOS.class,
				"ERROR_GLOBBING_FILES", CODEPREFIX + '_' + 1, IStatus.ERROR);
		CODE_ERROR_WILDCARD_NOT_RESOLVED_TO_ONE_FILE = OperationStatusRegistry
				.register(CodeTemplateOS.class,
						"ERROR_WILDCARD_NOT_RESOLVED_TO_ONE_FILE", CODEPREFIX + '_' + 2,
						IStatus.ERROR);
		CODE_ERROR_NOT_EXISTING_FILE = OperationStatusRegistry.register(CodeTemplateOS.class,
				"ERROR_NOT_EXISTING_FILE", CODEPREFIX + '_' + 3, IStatus.ERROR);
		CODE_ERROR_RELATIVE_PATH_CANNOT_BE_RESOLVED = OperationStatusRegistry
				.register(CodeTemplateOS.class,
						"ERROR_RELATIVE_PATH_CANNOT_BE_RESOLVED", CODEPREFIX + '_' + 4,
						IStatus.ERROR);
		CODE_ERROR_FILE_PATH_CANNOT_BE_EMPTY = OperationStatusRegistry.register(
				CodeTemplateOS.class, "ERROR_FILE_PATH_CANNOT_BE_EMPTY",
				CODEPREFIX + '_' + 5, IStatus.ERROR);
		CODE_OUTPUT_PATH_IS_NOT_FOLDER = OperationStatusRegistry.register(CodeTemplateOS.class,
				"OUTPUT_PATH_IS_NOT_FOLDER", CODEPREFIX + '_' + 6, IStatus.ERROR);
		CODE_TEMPLATE_CANNOT_READ = OperationStatusRegistry.register(CodeTemplateOS.class,
				"TEMPLATE_CANNOT_READ", CODEPREFIX + '_' + 7, IStatus.ERROR);
		CODE_TEMPLATE_CANNOT_PROCESSED = OperationStatusRegistry.register(CodeTemplateOS.class,
				"TEMPLATE_CANNOT_PROCESSED", CODEPREFIX + '_' + 8, IStatus.ERROR);
		CODE_OUTPUT_LOCATION_CANNOT_RESOLVED = OperationStatusRegistry.register(
				CodeTemplateOS.class, "OUTPUT_LOCATION_CANNOT_RESOLVED", CODEPREFIX + '_' + 9,
				IStatus.ERROR);
		CODE_MEMENTO_NOT_FOUND = OperationStatusRegistry.register(CodeTemplateOS.class,
				"MEMENTO_NOT_FOUND", CODEPREFIX + '_' + 10, IStatus.ERROR);
		CODE_TRESOS_PROJECT_NOT_FOUND = OperationStatusRegistry.register(CodeTemplateOS.class,
				"TRESOS_PROJECT_NOT_FOUND", CODEPREFIX + '_' + 11, IStatus.ERROR);
		// This is the only entry registered as IStatus.WARNING; the twelve others are
		// IStatus.ERROR.
		CODE_TEMPLATE_WITH_SAME_NAME_EXISTS = OperationStatusRegistry.register(
				CodeTemplateOS.class, "TEMPLATE_WITH_SAME_NAME_EXISTS", CODEPREFIX + '_' + 12,
				IStatus.WARNING);
	}

	/**
	 * Creates statuses from a code string and a parameter array; unlike the static factory
	 * methods, it reads the severity back from OperationStatusRegistry, so it yields whatever
	 * severity the static block registered for that code.
	 */
	public static class CodeTemplateOSFactory implements IOperationStatusFactory<CodeTemplateOS> {

		@Override
		public CodeTemplateOS newStatus(final String code, final Object[] params) {
			return new CodeTemplateOS(code, OperationStatusRegistry.getSeverity(
					CodeTemplateOS.class, code), params, false);
		}

		/**
		 * Same as the two-argument form, but forwards the timestamp to the five-argument
		 * constructor.
		 */
		@Override
		public CodeTemplateOS newStatus(final String code, final Object[] params,
				final Date timestamp) {
			return new CodeTemplateOS(code, OperationStatusRegistry.getSeverity(
					CodeTemplateOS.class, code), params, false, timestamp);
		}

		/**
		 * Reports the status class this factory produces.
		 */
		public Class<CodeTemplateOS> getOperationStatusClass() {
			return CodeTemplateOS.class;
		}
	}

	/**
	 * Protected, so code outside the package and subclasses gets instances from the static
	 * methods, the factory or the public timestamped constructor.
	 */
	protected CodeTemplateOS(final String code, final int severity, final Object[] parameters,
			final boolean userStatus) {
		super(code, severity, parameters, userStatus);
	}

	public CodeTemplateOS(final String code, final int severity, final Object[] parameters,
			final boolean userStatus, final Date timestamp) {
		super(code, severity, parameters, userStatus, timestamp);
	}

	/**
	 * Must match the name registered in the static block, since both refer to the same
	 * CodeTemplateOS bundle.
	 */
	public String getResourceBundleName() {
		return "CodeTemplateOS";
	}

	/**
	 * Each static factory passes the registered code with a hard-coded severity equal to the one
	 * registered for it, and userStatus false; statuses without arguments get an empty parameter
	 * array.
	 */
	public static final CodeTemplateOS INVALID_TEMPLATE_PATH() {
		return (new CodeTemplateOS(CODE_INVALID_TEMPLATE_PATH, IStatus.ERROR, new Object[0],
				false));
	}

	/**
	 * The single argument becomes the only message parameter.
	 */
	public static final CodeTemplateOS ERROR_GLOBBING_FILES(final String globingErrorMessage) {
		return (new CodeTemplateOS(CODE_ERROR_GLOBBING_FILES, IStatus.ERROR, new Object[] {
				globingErrorMessage }, false));
	}

	public static final CodeTemplateOS ERROR_WILDCARD_NOT_RESOLVED_TO_ONE_FILE(
			final String absolutepath) {
		return (new CodeTemplateOS(CODE_ERROR_WILDCARD_NOT_RESOLVED_TO_ONE_FILE, IStatus.ERROR,
				new Object[] { absolutepath }, false));
	}

	public static final CodeTemplateOS ERROR_NOT_EXISTING_FILE(final String absolutepath) {
		return (new CodeTemplateOS(CODE_ERROR_NOT_EXISTING_FILE, IStatus.ERROR, new Object[] {
				absolutepath }, false));
	}

	public static final CodeTemplateOS ERROR_RELATIVE_PATH_CANNOT_BE_RESOLVED(
			final String path) {
		return (new CodeTemplateOS(CODE_ERROR_RELATIVE_PATH_CANNOT_BE_RESOLVED, IStatus.ERROR,
				new Object[] { path }, false));
	}

	public static final CodeTemplateOS ERROR_FILE_PATH_CANNOT_BE_EMPTY() {
		return (new CodeTemplateOS(CODE_ERROR_FILE_PATH_CANNOT_BE_EMPTY, IStatus.ERROR,
				new Object[0], false));
	}

	public static final CodeTemplateOS OUTPUT_PATH_IS_NOT_FOLDER(final String absolutepath) {
		return (new CodeTemplateOS(CODE_OUTPUT_PATH_IS_NOT_FOLDER, IStatus.ERROR, new Object[] {
				absolutepath }, false));
	}

	public static final CodeTemplateOS TEMPLATE_CANNOT_READ(final String filename) {
		return (new CodeTemplateOS(CODE_TEMPLATE_CANNOT_READ, IStatus.ERROR, new Object[] {
				filename }, false));
	}

	public static final CodeTemplateOS TEMPLATE_CANNOT_PROCESSED() {
		return (new CodeTemplateOS(CODE_TEMPLATE_CANNOT_PROCESSED, IStatus.ERROR, new Object[0],
				false));
	}

	public static final CodeTemplateOS OUTPUT_LOCATION_CANNOT_RESOLVED(final String path) {
		return (new CodeTemplateOS(CODE_OUTPUT_LOCATION_CANNOT_RESOLVED, IStatus.ERROR,
				new Object[] { path }, false));
	}

	public static final CodeTemplateOS MEMENTO_NOT_FOUND(final String wizardConfigId) {
		return (new CodeTemplateOS(CODE_MEMENTO_NOT_FOUND, IStatus.ERROR, new Object[] {
				wizardConfigId }, false));
	}

	public static final CodeTemplateOS TRESOS_PROJECT_NOT_FOUND() {
		return (new CodeTemplateOS(CODE_TRESOS_PROJECT_NOT_FOUND, IStatus.ERROR, new Object[0],
				false));
	}

	/**
	 * IStatus.WARNING here matches the registration of this code; changing one without the other
	 * would make these instances differ in severity from those built by CodeTemplateOSFactory.
	 */
	public static final CodeTemplateOS TEMPLATE_WITH_SAME_NAME_EXISTS(final String inputFiles) {
		return (new CodeTemplateOS(CODE_TEMPLATE_WITH_SAME_NAME_EXISTS, IStatus.WARNING,
				new Object[] { inputFiles }, false));
	}
}
