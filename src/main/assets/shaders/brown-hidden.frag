#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
void main() {
vec4 c = v_color * texture2D(u_texture, v_texCoords);
gl_FragColor = vec4(vec3(0.35, 0.24, 0.14), c.a);
}
