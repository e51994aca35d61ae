/*
 * Holds a Type together with its raw class and a hash computed once. Subclassing fills it through
 * the protected constructor, which reads the type argument of the subclass's generic superclass.
 * The static a and b factories all use the package-private Type constructor instead. Equality
 * compares the stored Type b, and hashCode returns the cached c.
 */
package com.google.gson.c;

import com.google.gson.internal.b_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 封装了{@link Type Type}类的泛型版本，用于在运行时保留泛型类型信息。
 * <p>不能直接new 一个对象，只能通过子类或下面的静态方法创建。<p>
 */
@SuppressWarnings("all")
public class a_2<T> {

  /**
   * 封装了该类的参数化类型。
   */
  final Type b;

  /**
   * 这个类型的原始类。
   */
  final Class<? super T> a;

  /**
   * 在构造函数中预先计算的哈希值。
   */
  final int c;

  /**
   * 从子类的泛型父类中获取类型参数 T。
   */
  protected a_2() {
    this.b = b(getClass());
    this.a = (Class<? super T>) b_2.e(b);
    this.c = b.hashCode();
  }

  /**
   * 不安全方法，直接使用传入的类型构造。
   */
  @SuppressWarnings("unchecked")
  a_2(Type type) {
    com.google.gson.internal.a_2.a(type);
    this.b = b_2.b(type);
    this.a = (Class<? super T>) b_2.e(this.b);
    this.c = this.b.hashCode();
  }

  /**
   * 获取父类类型的参数化类型
   */
  static Type b(Class<?> subclass) {
    Type superclass = subclass.getGenericSuperclass();
    // For a raw subclass such as new a_2() {} the superclass is a plain Class with no type
    // argument, so construction fails; only the direct superclass is examined.
    if (superclass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    // E.g. for new a_2<List<String>>() {} the first actual argument is List<String>.
    Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    return b_2.b(type);
  }
  /**
   * 返回此类型的原始类。
   */
  public final Class<? super T> a() {
    return a;
  }

  /** 获取此实例的类型。*/
  public final Type b() {
    return b;
  }

  @Override
  public final int hashCode() {
    return this.c;
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof a_2<?>
        && b_2.a(b, ((a_2<?>) o).b);
  }

  @Override
  public final String toString() {
    return b_2.h(b);
  }

  /** 获取任何{@code类型}的类型标记。 */
  public static a_2<?> a(Type type) {
    return new a_2<Object>(type);
  }

  /** 获取表示指定类型的类型令牌。  */
  public static <T> a_2<T> a(Class<T> type) {
    return new a_2<T>(type);
  }

  /**  获取指定的参数化类型的类型令牌。  */
  public static a_2<?> a(Type rawType, Type... typeArguments) {
    return new a_2<Object>(b_2.a(null, rawType, typeArguments));
  }

  public static a_2<?> b(Type type) {
    return new a_2<Object>(b_2.a(type));
  }
}
