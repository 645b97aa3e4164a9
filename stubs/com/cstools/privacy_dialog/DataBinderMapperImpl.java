// Stands in for the DataBinderMapperImpl that the data-binding build of the com.cstools.privacy_dialog library would generate; it maps no layouts and has no dependencies.
package com.cstools.privacy_dialog;

public class DataBinderMapperImpl extends com.chad.library.DataBinderMapperImpl {
}
