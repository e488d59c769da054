package uk.ac.calrolor.isvr;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Creates <code>MWMCR</code> instances for the <code>isvr</code> component.
 */
public class IsvrMCRFactory
{
    /**
     * The id and name are passed together to MWMCR.newInstance to identify this component's
     * archive.
     */
    private static final String sComponentId = "isvr_CC1BC49E081BBE8C5F9E4574FE867E29";
    private static final String sComponentName = "isvr";
    /**
     * By default the archive is read through this class's class loader and extracted to the cache.
     */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(IsvrMCRFactory.class)
        );

    private IsvrMCRFactory() {}

    /**
     * Creates a new instance of <code>MWMCR</code> for the <code>isvr</code>
     * component using the specified component options.
     *
     * @param componentOptions Options for the MCR. If no CTF source is set,
     *                         the default CTF source is used.
     * @see MWComponentOptions
     *
     * @return An instance of <code>MWMCR</code> that points to the <code>isvr</code>
     *         component instance.
     *
     * @exception MWException An error occurred during the instantiation of the <b>isvr</b> component.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // Ensure that there is a valid CTF source
        // (if none is provided, use the default)
        if (null == componentOptions.getCtfSource()) 
        {
            // The options are copied before setting the source, so the caller's object is never
            // changed.
            componentOptions = new MWComponentOptions(componentOptions);
            // Only the CTF source is borrowed from the defaults. Every other caller setting is
            // kept.
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        
        // Every MCR for this component is created here, so all constructors and main share the
        // same id, name and version array.
        return MWMCR.newInstance(
            componentOptions, IsvrMCRFactory.class, sComponentName, sComponentId,
            new int[]{8,2,0}
        );
    }

    /**
     * Creates a new instance of <code>MWMCR</code> for the <code>isvr</code>
     * component using the default component options.
     *
     * @return An instance of <code>MWMCR</code> that points to the <code>isvr</code>
     *         component instance.
     *
     * @exception MWException An error occurred during the instantiation of the <b>isvr</b> component.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The defaults already carry a CTF source, so this call never needs the copy path above.
        return newInstance(sDefaultComponentOptions);
    }
}
