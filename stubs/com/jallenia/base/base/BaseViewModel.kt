// Stand-in for the base library's BaseViewModel (com.jallenia.base, not served): creates its repository from the type argument.
package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

open class BaseViewModel<R> : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    private val repo: R by lazy {
        typeArgument(javaClass, BaseViewModel::class.java, 0).getDeclaredConstructor().newInstance() as R
    }

    fun getRepository(): R = repo
}

/** The class given as type argument [index] of [base] somewhere above [cls]. */
internal fun typeArgument(cls: Class<*>, base: Class<*>, index: Int): Class<*> {
    var c: Class<*>? = cls
    while (c != null) {
        val t = c.genericSuperclass
        if (t is ParameterizedType && t.rawType == base) {
            return when (val arg = t.actualTypeArguments[index]) {
                is Class<*> -> arg
                is ParameterizedType -> arg.rawType as Class<*>
                else -> throw IllegalStateException("no class argument in $t")
            }
        }
        c = c.superclass
    }
    throw IllegalStateException("${cls.name} does not extend ${base.name}")
}
