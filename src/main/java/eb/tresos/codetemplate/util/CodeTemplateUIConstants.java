package eb.tresos.codetemplate.util;

/**
 * String identifiers for the code template widgets and their labels. The class is final and holds
 * only constants.
 */
public final class CodeTemplateUIConstants  {


  /**
   * Identifier of the label shown beside the template path text field.
   */
  public static final String TEMPLATE_PATH_LBL_ID = "CodeTemplatePath_Label";
  /**
   * The extensible in which the file extensions with the deifinition of text
   * templates in XSLT should be placed
   */

  public static final String TEMPLATE_PATH_TXT_ID = "CodeTemplatePath";
  
  /**
   * A label for the directory in which the resultant text document should be placed
   */
  
  public static final String OUTPUT_FOLDER_LBL_ID = "OutputFolderPath_Label";
  
  /**
   * A text label for the directory in which the resultant text document should be placed
   */
  
  public static final String OUTPUT_FOLDER_TXT_ID = "OutputFolderPath";
  
  /**
   * A label which describes the parent group of the widgets included in the code
   * template extension
   */

  public static final String PARENT_GROUP_ID = "ConfigureTemplate_Group";
	
  /**
   * A label which describes combobox that enables the user to select between
   * single and multiple target file generation 
   */

  public static final String MODE_GENERATE_LBL_ID = "GenerateMode_Label";
  /**
   * A combobox which describes whether the output value is single or multiple text file(s)
   */
  public static final String MODE_GENERATE_COMBO_ID = "GenerateMode";
}
