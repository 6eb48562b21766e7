package eb.tresos.codetemplate.widgets;

import dreisoft.tresos.datamodel2.plugin.PlugInDataModel2;
import dreisoft.tresos.launcher2.gui.actions.AbstractMementoDialog;
import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.launcher2.project.ProjectManager;
import dreisoft.tresos.lib2.platform.StateManager;
import dreisoft.tresos.lib2.util.OperationStatus;

import eb.tresos.codetemplate.generated.nls.CodeTemplateNLS;
import eb.tresos.codetemplate.util.FilePathUtility;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IMemento;

/**
 * Dialog used to edit wildcards.
 */
public class WildcardFileSelectionDialog extends AbstractMementoDialog {
    /** holds variable file text field */
    private VariablesFileText fileText;

    /** holds dialog title */
    private String title;

    /** holds dialog result */
    private String result;

    /** initial value of the fileText */
    private String initialValue;

    /** the preview text control which displays list of resolved files */
    private Text textPreview;

    /**
     * One job instance is reused for every edit, so a new edit replaces the pending run instead of
     * queueing another.
     */
    private UpdatePreviewJob updatePreviewJob = new UpdatePreviewJob();

    /** Resolved file names. */
    private List<String> resolvedFileNames;

    /** dialog sub-title */
    private String dialogSubTitle;

    /** current project */
    private IProject project;

    /**
     * Creates new dialog.
     *
     * @param shell shell
     * @param title dialog title
     * @param value initial value for the new dialog
     * @param dialogSubTitle dialog sub-title
     * @param currentProject current project
     */
    public WildcardFileSelectionDialog(final Shell shell, final String title, final String value, final String dialogSubTitle, final IProject currentProject) {
        // The memento is keyed by the class name, so every instance of this dialog shares the same
        // stored state.
        super(shell, createMemento());
        setShellStyle(SWT.MAX | getDefaultOrientation() | SWT.RESIZE | SWT.PRIMARY_MODAL
        | SWT.DIALOG_TRIM);
        this.title = title;
        this.initialValue = value;
        this.dialogSubTitle = dialogSubTitle;
        this.project = currentProject;
    }

    /**
     * Creates memento of this dialog.
     *
     * @return memento created.
     */
    private static IMemento createMemento() {
        return StateManager.INSTANCE.getPlugInState(
                PlugInDataModel2.getDefault(), WildcardFileSelectionDialog.class.getName());
    }

    @Override
    protected Control createContents(final Composite parent) {
        final Control contents = super.createContents(parent);
        setTitle(this.dialogSubTitle);
        getShell().setText(this.title);

        setMessage(CodeTemplateNLS.MSG_WILDCARD_DIALOG_MESSAGE());

        // Applied after super.createContents so this fixed 600x180 size replaces the computed one.
        getShell().setSize(600, 180);
        return contents;
    }

    @Override
    protected Control createDialogArea(final Composite parent) {
        final Composite area = (Composite) super.createDialogArea(parent);

        // create main container
        final Composite container = new Composite(area, SWT.NONE);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        final GridLayout layout = new GridLayout(1, false);
        container.setLayout(layout);

        createFileWidget(container);

        createPreview(container);
        return area;
    }

    /**
     * Creates file editing widget
     * @param container parent container
     */
    private void createFileWidget(final Composite container) {
        this.fileText = new VariablesFileText(container, SWT.NONE, null, false);
        final GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        this.fileText.setLayoutData(gd);

        // Set before the modify listener is added, so the initial value does not trigger a preview
        // here; createPreview runs the first one.
        this.fileText.setFile(this.initialValue);

        this.fileText.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(final ModifyEvent e) {
                updatePreview();
            }
        });
    }

    /**
     * Create file preview section
     * @param container parent container
     */
    private void createPreview(final Composite container) {
        final Label descriptionLabel = new Label(container, SWT.NONE);
        descriptionLabel.setText("");
        descriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

        this.textPreview = new Text(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
        this.textPreview.setEditable(false);
        this.textPreview.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // The first preview runs only once textPreview exists, because the empty-path branch of
        // updatePreview writes to it directly.
        updatePreview();
    }

    /**
     * Updates the file preview part.
     */
    private void updatePreview() {
        // Messages from the previous path are cleared on every edit.
        setMessage("");
        setErrorMessage(null);

        final String path = this.fileText.getPath();
        // A null or empty path disables OK and clears the preview, and cancels a pending or running
        // job instead of starting it.
        if (path != null && !path.isEmpty()) {
            this.updatePreviewJob.schedule(path);
        } else {
            this.updatePreviewJob.cancel();
            this.textPreview.setText("");
             enableOKButton(false);
        }
    }

    /**
     * Job which updates file preview while user is editing it.
     */
    private final class UpdatePreviewJob extends Job {

        private static final long DELAY_MILLIS = 300;

        /** path to resolve */
        String path;

        /**
         * Creates new job.
         */
        UpdatePreviewJob() {
            super(""); //$NON-NLS-1$
            // Marks the job as user-initiated for Eclipse progress reporting.
            setUser(true);
        }

        /**
         * Runs on a worker thread, so every widget access goes through inUI.
         */
        protected IStatus run(final IProgressMonitor monitor) {

            inUI(() -> {
                WildcardFileSelectionDialog.this.textPreview.setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
                WildcardFileSelectionDialog.this.textPreview.setText("");
            });
            final OperationStatus st = OperationStatus.getOkStatus();
            // Requires a non-null project passed to the constructor.
            final ConfigurationProject configProject = ProjectManager.getConfigurationProject(getCurrentPrj().getName());

            resolvedFileNames = FilePathUtility.getResolvedFilePaths(this.path, configProject,
                    monitor, st);

            // On failure the error is shown, OK stays disabled and the run reports CANCEL_STATUS.
            if (!st.isOk()) {
                inUI(() -> {
                    WildcardFileSelectionDialog.this.textPreview.setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_ARROW));
                    // An edit made since the run started cancels it, so its result is not shown.
                    if (monitor.isCanceled()) {
                        return;
                    }
                    setErrorMessage(st.getErrorMessage(true));
                    WildcardFileSelectionDialog.this.textPreview.setText("");
                    enableOKButton(false);
                });
                return Status.CANCEL_STATUS;
            }

            inUI(() -> {
                WildcardFileSelectionDialog.this.textPreview.setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_ARROW));
                if (monitor.isCanceled()) {
                    return;
                }
                // One resolved path per line; OK is enabled only after a successful resolution.
                WildcardFileSelectionDialog.this.textPreview.setText(String.join("\n", resolvedFileNames));
                enableOKButton(true);
            });
            return Status.OK_STATUS;
        }

        /**
         * Helper method that runs action in UI thread. If dialog was closed, action is not launched.
         * @param r action to run
         */
        void inUI(Runnable r) {
            // The dialog may close while the job runs; in that case UI updates are dropped.
            // syncExec blocks the job until the action has run.
            if(getContents() == null || getShell().isDisposed()) {
                return;
            }
            getShell().getDisplay().syncExec(r);
        }

        /**
         * Schedules new job run.
         * @param path path to resolve
         */
        void schedule(final String path) {
            // Each edit disables OK and restarts the 300 ms delay, so fast typing resolves only
            // the last path, and OK stays off until that run succeeds.
            this.path = path;
            enableOKButton(false);
            cancel();
            schedule(DELAY_MILLIS);
        }

    }

    /**
     * Enables or disable OK button.
     *
     * @param enabled enabled
     */
    private void enableOKButton(final boolean enabled) {
        final Button okButton = getButton(IDialogConstants.OK_ID);
        // Null when called from the first preview, before the button bar exists; disposed once the
        // dialog has closed.
        if(okButton != null && !okButton.isDisposed()) {
            okButton.setEnabled(enabled);
        }
    }

    @Override
    protected Control createButtonBar(final Composite parent) {
        final Control btnBar = super.createButtonBar(parent);
        // OK starts disabled, since the button bar is built after the dialog area; only a
        // successful resolution in the job enables it.
        enableOKButton(false);

        return btnBar;
    }

    @Override
    public boolean isHelpAvailable() {
        // disable help button
        return false;
    }

    @Override
    protected void cancelPressed() {
        // Stops a pending or running resolution so it does not outlive the dialog.
        this.updatePreviewJob.cancel();
        super.cancelPressed();
    }

    @Override
    protected void okPressed() {
        // The result is set only on OK; after cancel, getResult returns null.
        this.result = this.fileText.getPath();
        super.okPressed();
    }

    /**
     * Returns current project.
     *
     * @return current project
     */
    public IProject getCurrentPrj() {
        return this.project;
    }

    /**
     * Returns the dialog result.
     *
     * @return the result
     */
    public String getResult() {
        return this.result;
    }

}
