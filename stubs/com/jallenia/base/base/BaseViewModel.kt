// Stand-in for the base library's BaseViewModel (com.jallenia.base, not served): creates its repository from the type argument.
package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

open class BaseViewModel<R> : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    private val repo: R by lazy {
        typeArgument(javaClass, BaseViewModel::class.java, 0).getDeclaredConstructor().newInstance() as R
    }

    fun getRepository(): R = repo
}

/** The class given as type argument [index] of [base] above [cls], following type variables in between. */
internal fun typeArgument(cls: Class<*>, base: Class<*>, index: Int): Class<*> {
    val known = HashMap<TypeVariable<*>, Type>()
    var c: Class<*>? = cls
    while (c != null) {
        val t = c.genericSuperclass
        if (t is ParameterizedType) {
            val raw = t.rawType as Class<*>
            val args = t.actualTypeArguments.map { if (it is TypeVariable<*>) known[it] ?: it else it }
            if (raw == base) {
                return when (val arg = args[index]) {
                    is Class<*> -> arg
                    is ParameterizedType -> arg.rawType as Class<*>
                    else -> throw IllegalStateException("no class argument in $t")
                }
            }
            raw.typeParameters.forEachIndexed { i, v -> known[v] = args[i] }
        }
        c = c.superclass
    }
    throw IllegalStateException("${cls.name} does not extend ${base.name}")
}
