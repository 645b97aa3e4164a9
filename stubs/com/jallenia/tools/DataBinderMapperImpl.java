// Stands in for the DataBinderMapperImpl that the data-binding build of the com.jallenia.tools library would generate; it maps no layouts and has no dependencies.
package com.jallenia.tools;

public class DataBinderMapperImpl extends com.chad.library.DataBinderMapperImpl {
}
