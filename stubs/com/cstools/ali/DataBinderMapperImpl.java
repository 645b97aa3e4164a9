// Stands in for the DataBinderMapperImpl that the data-binding build of the com.cstools.ali library would generate; it maps no layouts and has no dependencies.
package com.cstools.ali;

public class DataBinderMapperImpl extends com.chad.library.DataBinderMapperImpl {
}
