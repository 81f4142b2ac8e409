/*
 * Mutable holder of 29 nullable String properties that all start null, with no methods or checks;
 * callers set and read the fields directly.
 */
package com.peltefen.paybill.fragmentos

class ModelPerfil {

    var deletarlink: String? = null
    var musica: String? = null

    var imagem: String? = null
    var video: String? = null
    /**
     * Typed String, unlike the Int id in ContasModel, so numeric comparison or arithmetic on it
     * needs a parse first, which fails on null or non-numeric text.
     */
    var id: String? = null
    var verificado: String? = null
    var tempo: String? = null
    var idade: String? = null
    var email: String? = null
    var pais: String? = null
    var nome: String? = null
    var pontos: String? = null
    var foto: String? = null
    var mensagens: String? = null
    var modificado: String? = null
    var nomegrupoid: String? = null
    var fotoadmin: String? = null
    var emailadmin: String? = null
    var status: String? = null
    var imagemfundo: String? = null
    var visitas: String? = null
    var quantidade: String? = null
    var mensagem: String? = null
    var denucianteid: String? = null
    var likes: String? = null
    var deslikes: String? = null
    var posts: String? = null
    var idioma: String? = null
    var admins: String? = null
}
