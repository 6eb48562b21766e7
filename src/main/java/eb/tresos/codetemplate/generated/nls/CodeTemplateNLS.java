/*
 * Gives access to the localized texts of the code-template user interface stored in the
 * CodeTemplateNLS resource bundle. Loading the class registers that bundle with ResourceHandler.
 * Each text then has a key constant and two accessor methods that pass the same bundle name, class
 * loader and key: one calls the inherited getLocalizedMessage, and the other, prefixed NONLS_,
 * calls getMessage. Every accessor passes an empty parameter array, so no text is given arguments.
 * The two DUMMY methods stand apart and only turn their arguments into a string.
 */
package eb.tresos.codetemplate.generated.nls;

import dreisoft.tresos.lib2.nls.NLS;
import dreisoft.tresos.lib2.util.ResourceHandler;

public class CodeTemplateNLS extends NLS {

	/**
	 * Holds the same name as the literal used in the static block and in every accessor call.
	 */
	private static final String RESOURCE_BUNDLE = "CodeTemplateNLS";

	/**
	 * Each ID_ constant equals the key string its accessor pair passes, so a key renamed in the
	 * bundle must be changed in the constant and in both accessors.
	 */
	public static final String ID_LABEL_INPUT_PATH = "LABEL_INPUT_PATH";

	public static final String ID_LABEL_OUTPUT_PATH = "LABEL_OUTPUT_PATH";

	public static final String ID_LABEL_CHOOSE_BUTTON = "LABEL_CHOOSE_BUTTON";

	public static final String ID_LABEL_BROWSE_BUTTON = "LABEL_BROWSE_BUTTON";

	public static final String ID_LABEL_CODETEMPLATE_TITLE = "LABEL_CODETEMPLATE_TITLE";

	public static final String ID_LABEL_CODETEMPLATE_DESC = "LABEL_CODETEMPLATE_DESC";

	public static final String ID_LABEL_MODE_GENERATE_TYPE = "LABEL_MODE_GENERATE_TYPE";

	public static final String ID_TOOLTIP_INPUT_FILE_PATH = "TOOLTIP_INPUT_FILE_PATH";

	public static final String ID_TOOLTIP_OUTPUT_FILE_PATH = "TOOLTIP_OUTPUT_FILE_PATH";

	public static final String ID_TOOLTIP_OUTPUT_BROWSEBUTTON = "TOOLTIP_OUTPUT_BROWSEBUTTON";

	public static final String ID_TOOLTIP_INPUT_BROWSEBUTTON = "TOOLTIP_INPUT_BROWSEBUTTON";

	public static final String ID_TOOLTIP_LABEL_INPUT_PATH = "TOOLTIP_LABEL_INPUT_PATH";

	public static final String ID_TOOLTIP_LABEL_OUTPUT_PATH = "TOOLTIP_LABEL_OUTPUT_PATH";

	public static final String ID_TOOLTIP_GENERATE_MODE = "TOOLTIP_GENERATE_MODE";

	public static final String ID_MSG_WIZARD_DIALOG_DESC = "MSG_WIZARD_DIALOG_DESC";

	public static final String ID_MSG_WILDCARD_DIALOG_TITLE = "MSG_WILDCARD_DIALOG_TITLE";

	public static final String ID_MSG_WILDCARD_DIALOG_SUBTITLE = "MSG_WILDCARD_DIALOG_SUBTITLE";

	public static final String ID_MSG_WILDCARD_DIALOG_MESSAGE = "MSG_WILDCARD_DIALOG_MESSAGE";

	static {
		// Maps the logical name CodeTemplateNLS to the fully qualified bundle, loaded through this
		// class's loader; it runs once at class initialization, which the first call to any static
		// accessor triggers, so the bundle is registered before any lookup.
		ResourceHandler.registerResourceBundle("CodeTemplateNLS",
				"eb.tresos.codetemplate.generated.internal.resources.CodeTemplateNLS",
				CodeTemplateNLS.class.getClassLoader());
	}

	/**
	 * Looks up LABEL_INPUT_PATH through getLocalizedMessage; the class loader argument matches the
	 * one used at registration.
	 */
	public static final String LABEL_INPUT_PATH() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_INPUT_PATH", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_LABEL_INPUT_PATH() {
		// Same bundle and key as LABEL_INPUT_PATH, read through getMessage rather than
		// getLocalizedMessage.
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_INPUT_PATH", new Object[0]);
	}

	/**
	 * Key LABEL_OUTPUT_PATH follows the same pattern as LABEL_INPUT_PATH; the key literal is
	 * written out again rather than taken from ID_LABEL_OUTPUT_PATH.
	 */
	public static final String LABEL_OUTPUT_PATH() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_OUTPUT_PATH", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_LABEL_OUTPUT_PATH() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_OUTPUT_PATH", new Object[0]);
	}

	public static final String LABEL_CHOOSE_BUTTON() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_CHOOSE_BUTTON", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_LABEL_CHOOSE_BUTTON() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_CHOOSE_BUTTON", new Object[0]);
	}

	public static final String LABEL_BROWSE_BUTTON() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_BROWSE_BUTTON", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_LABEL_BROWSE_BUTTON() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_BROWSE_BUTTON", new Object[0]);
	}

	/**
	 * Key LABEL_CODETEMPLATE_TITLE is read like the others; its NONLS_ variant differs only in
	 * calling getMessage.
	 */
	public static final String LABEL_CODETEMPLATE_TITLE() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_CODETEMPLATE_TITLE", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_LABEL_CODETEMPLATE_TITLE() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_CODETEMPLATE_TITLE", new Object[0]);
	}

	public static final String LABEL_CODETEMPLATE_DESC() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_CODETEMPLATE_DESC", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_LABEL_CODETEMPLATE_DESC() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_CODETEMPLATE_DESC", new Object[0]);
	}

	public static final String LABEL_MODE_GENERATE_TYPE() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_MODE_GENERATE_TYPE", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_LABEL_MODE_GENERATE_TYPE() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"LABEL_MODE_GENERATE_TYPE", new Object[0]);
	}

	/**
	 * The TOOLTIP_ accessors follow the same two-method pattern, one pair per tooltip key from
	 * TOOLTIP_INPUT_FILE_PATH to TOOLTIP_GENERATE_MODE.
	 */
	public static final String TOOLTIP_INPUT_FILE_PATH() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_INPUT_FILE_PATH", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_TOOLTIP_INPUT_FILE_PATH() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_INPUT_FILE_PATH", new Object[0]);
	}

	public static final String TOOLTIP_OUTPUT_FILE_PATH() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_OUTPUT_FILE_PATH", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_TOOLTIP_OUTPUT_FILE_PATH() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_OUTPUT_FILE_PATH", new Object[0]);
	}

	public static final String TOOLTIP_OUTPUT_BROWSEBUTTON() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_OUTPUT_BROWSEBUTTON", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_TOOLTIP_OUTPUT_BROWSEBUTTON() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_OUTPUT_BROWSEBUTTON", new Object[0]);
	}

	public static final String TOOLTIP_INPUT_BROWSEBUTTON() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_INPUT_BROWSEBUTTON", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_TOOLTIP_INPUT_BROWSEBUTTON() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_INPUT_BROWSEBUTTON", new Object[0]);
	}

	public static final String TOOLTIP_LABEL_INPUT_PATH() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_LABEL_INPUT_PATH", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_TOOLTIP_LABEL_INPUT_PATH() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_LABEL_INPUT_PATH", new Object[0]);
	}

	public static final String TOOLTIP_LABEL_OUTPUT_PATH() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_LABEL_OUTPUT_PATH", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_TOOLTIP_LABEL_OUTPUT_PATH() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_LABEL_OUTPUT_PATH", new Object[0]);
	}

	public static final String TOOLTIP_GENERATE_MODE() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_GENERATE_MODE", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_TOOLTIP_GENERATE_MODE() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"TOOLTIP_GENERATE_MODE", new Object[0]);
	}

	/**
	 * Message texts start here; the key MSG_WIZARD_DIALOG_DESC is again passed as a literal equal
	 * to ID_MSG_WIZARD_DIALOG_DESC.
	 */
	public static final String MSG_WIZARD_DIALOG_DESC() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"MSG_WIZARD_DIALOG_DESC", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_MSG_WIZARD_DIALOG_DESC() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"MSG_WIZARD_DIALOG_DESC", new Object[0]);
	}

	/**
	 * The three MSG_WILDCARD_DIALOG_ keys are separate bundle entries, each with its own pair of
	 * accessors.
	 */
	public static final String MSG_WILDCARD_DIALOG_TITLE() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"MSG_WILDCARD_DIALOG_TITLE", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_MSG_WILDCARD_DIALOG_TITLE() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"MSG_WILDCARD_DIALOG_TITLE", new Object[0]);
	}

	public static final String MSG_WILDCARD_DIALOG_SUBTITLE() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"MSG_WILDCARD_DIALOG_SUBTITLE", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_MSG_WILDCARD_DIALOG_SUBTITLE() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"MSG_WILDCARD_DIALOG_SUBTITLE", new Object[0]);
	}

	public static final String MSG_WILDCARD_DIALOG_MESSAGE() {
		return getLocalizedMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"MSG_WILDCARD_DIALOG_MESSAGE", new Object[0]);
	}

	// NON-NLS methods
	public static final String NONLS_MSG_WILDCARD_DIALOG_MESSAGE() {
		return getMessage("CodeTemplateNLS", CodeTemplateNLS.class.getClassLoader(),
				"MSG_WILDCARD_DIALOG_MESSAGE", new Object[0]);
	}

	/**
	 * Returns arg.toString(), so a null argument throws NullPointerException. With exactly one
	 * non-null-literal argument, Java picks this overload over the varargs one, because
	 * fixed-arity methods are tried first.
	 */
	public static final String DUMMY(final Object arg) {
		return arg.toString();
	}

	/**
	 * Joins the string forms of all arguments with a comma and a space, and no arguments give an
	 * empty string. A bare null argument selects this overload, since Object[] is more specific
	 * than Object, and it then fails at args.length.
	 */
	public static final String DUMMY(final Object... args) {
		StringBuffer result = new StringBuffer();
		// Handles the first element on its own so the separator goes only between elements:
		// DUMMY("a", 2, true) appends "a", then ", 2" and ", true", giving "a, 2, true".
		if (args.length > 0) {
			result.append(args[0].toString());
			for (int i = 1; i < args.length; i++) {
				// A null element throws NullPointerException here.
				result.append(", ").append(args[i].toString());
			}
		}
		return result.toString();
	}
}
